package com.evrario.gnz.wechat.data.battle;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;

import java.util.ArrayList;
import java.util.List;

/**
 * Key wave that spawns a fixed number of each zombie setting, kept as two parallel lists indexed
 * together.
 */
public class KeyWaveSetting extends WaveSetting
{
	private List<ZombieSetting> _zombies = new ArrayList<ZombieSetting>();
	private List<Integer> _zombieCount = new ArrayList<Integer>();
	
	public KeyWaveSetting()
	{
		this.setKeyWave(true);
	}
	
	/**
	 * The zombie and its count go in at the same index, so both lists always stay the same length.
	 */
	public void addZombie(ZombieSetting zombie, int count)
	{
		this._zombies.add(zombie);
		this._zombieCount.add(count);		
	}
	
	/**
	 * Index i stands for the i-th added zombie, not a zombie type; a wave with more than seven
	 * entries throws ArrayIndexOutOfBoundsException.
	 */
	public boolean[] getSpecialZombieType()
	{
		boolean[] specialZombieType = new boolean[7];
		int temp = 0;
		for (temp = 0; temp < this._zombieCount.size(); temp++)
		{
			if (this._zombieCount.get(temp) != 0)
			{
				specialZombieType[temp] = true;
				Debug.err("specialZombie"+temp);
			}
		}
		
		return specialZombieType;
	}
	
	public int getZombieTypeCount()
	{
		return this._zombies.size();
	}
	
	public ZombieSetting getZombie(int index)
	{
		return this._zombies.get(index);
	}
	
	public Integer getZombieCount(int index)
	{
		return this._zombieCount.get(index);
	}
	
	/**
	 * Adds the counts of every entry; with no zombies added the result is 0.
	 */
	public int getTotalZombieCount()
	{
		int totalCount  = 0;
		for (int i = 0; i < this.getZombieTypeCount(); i++)
		{
			totalCount += this.getZombieCount(i);
		}
		return totalCount;
	}
}
