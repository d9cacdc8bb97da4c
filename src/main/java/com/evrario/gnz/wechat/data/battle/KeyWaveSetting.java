/*
 * Describes a key wave as zombie settings, each paired with a fixed count. addZombie appends to
 * two parallel lists, so index i of one always matches index i of the other. The constructor marks
 * the wave as key, which is what lets LevelSetting.getSpecialType cast to this class.
 * getSpecialZombieType reduces the pairs to per-type flags, and getTotalZombieCount sums the
 * counts.
 */
package com.evrario.gnz.wechat.data.battle;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting.ZombieType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class KeyWaveSetting extends WaveSetting
{
	/**
	 * Parallel to _zombieCount, and filled only through addZombie.
	 */
	private List<ZombieSetting> _zombies = new ArrayList<ZombieSetting>();
	private List<Integer> _zombieCount = new ArrayList<Integer>();
	/** The special types in the order of the flags that WXBattleScene reads, from index 1. */
	private static final List<ZombieType> SpecialSheets = Arrays.asList(ZombieType.ZombieFat, ZombieType.ZombieDog,
			ZombieType.ZombieDoctor, ZombieType.ZombieButcher, ZombieType.ZombieSpray, ZombieType.ZombieSplit);
	
	public KeyWaveSetting()
	{
		this.setKeyWave(true);
	}
	
	public void addZombie(ZombieSetting zombie, int count)
	{
		this._zombies.add(zombie);
		this._zombieCount.add(count);		
	}
	
	/**
	 * Flags each zombie of the wave by its type: 1 fat, 2 dog, 3 doctor, 4 butcher, 5 spray,
	 * 6 split. Other types set no flag.
	 */
	public boolean[] getSpecialZombieType()
	{
		boolean[] specialZombieType = new boolean[7];
		int temp = 0;
		for (temp = 0; temp < this._zombieCount.size(); temp++)
		{
			// indexOf gives -1 for types outside SpecialSheets, so sheet becomes 0 and is skipped.
			// For example, ZombieDog sits at index 1 and gives sheet 2, so slot 0 of the seven is
			// never set.
			int sheet = SpecialSheets.indexOf(this._zombies.get(temp).getType()) + 1;
			// A zombie listed with a count of 0 sets no flag.
			if (this._zombieCount.get(temp) != 0 && sheet > 0)
			{
				specialZombieType[sheet] = true;
				Debug.err("specialZombie"+sheet);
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
