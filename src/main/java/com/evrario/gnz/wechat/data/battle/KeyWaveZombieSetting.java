/*
 * Holds a zombie type and a count, fixed by the constructor since there are no setters, and read
 * back through two getters.
 */
package com.evrario.gnz.wechat.data.battle;

import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;

public class KeyWaveZombieSetting
{
	private ZombieType _zombieType;
	private int _zombieCount;
	
	public KeyWaveZombieSetting(ZombieType zombieType, int zombieCount)
	{
		this._zombieType = zombieType;
		this._zombieCount = zombieCount;
	}
	
	public ZombieType getType()
	{
		return this._zombieType;
	}
	
	public int getZombieCount()
	{
		return this._zombieCount;
	}
}
