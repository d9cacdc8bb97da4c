/*
 * Holds a zombie type together with three integer values: a battle strength, an unlock hard level
 * and a base life. Each value stays 0 until its protected setter fills it, so only code in this
 * package or in subclasses can configure it.
 */
package com.evrario.gnz.wechat.data.zombie;

public class EndlessZombieSetting {

	protected EndlessZombieSetting(ZombieSetting.ZombieType type){
		this._zombieType = type;
	}

	public ZombieSetting.ZombieType getType(){
		return _zombieType;
	}

	protected void setStrength(int strength){
		this._battleStrength = strength;
	}

	public int getStrength(){
		return _battleStrength;
	}

	protected void setUnlockHardLevel(int level){
		this._unlockHardLevel = level;
	}

	public int getUnlockHardLevel(){
		return _unlockHardLevel;
	}

	protected void setBaseLife(int life) {
		this._baseLife = life;
	}

	public int getBaseLife() {
		return _baseLife;
	}

	private ZombieSetting.ZombieType _zombieType;

	private int _battleStrength = 0;
	private int _unlockHardLevel = 0;
	private int _baseLife = 0;
}
