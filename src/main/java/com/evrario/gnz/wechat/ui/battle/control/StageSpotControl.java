/*
 * Counts a spot's spawns down from the value given to setZombieCount, reports the spot as fully
 * appeared at zero, and restores the count on reset. Until setZombieCount is called the count is
 * 0, so isAllAppeared is already true.
 */
package com.evrario.gnz.wechat.ui.battle.control;

public abstract class StageSpotControl extends SpotControl {
	private int _initialZombieCount;

	private int _restZombie;

	public StageSpotControl() {
		super();

	}

	public void setZombieCount(int count) {
		_restZombie = count;
		this._initialZombieCount = count;
	}

	@Override
	public void reset() {
		super.reset();
		_restZombie = _initialZombieCount;
	}

	public int getRestZombieCount() {
		return _restZombie;
	}

	public int getTotalZombieCount() {
		return _initialZombieCount;
	}

	@Override
	public boolean isAllAppeared() {
		return getRestZombieCount() == 0;
	}

	@Override
	public void appearZombie() {
		super.appearZombie();

		_restZombie--;
	}
}
