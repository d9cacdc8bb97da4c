/*
 * Holds a zombie index and a count, fixed by the constructor and read back through two getters.
 */
package com.evrario.gnz.wechat.data.battle;

public class TowerKeyWaveZombieSetting {
	private int _zombieIndex;
	private int _zombieCount;
	
	public TowerKeyWaveZombieSetting(int zombieIndex, int zombieCount)
	{
		this._zombieIndex = zombieIndex;
		this._zombieCount = zombieCount;
	}
	
	public int getzombieIndex()
	{
		return this._zombieIndex;
	}
	
	public int getZombieCount()
	{
		return this._zombieCount;
	}
}
