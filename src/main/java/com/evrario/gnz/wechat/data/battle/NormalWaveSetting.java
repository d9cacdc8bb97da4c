/*
 * Describes a non-key wave as zombie settings, each paired with a float percent. addZombie appends
 * to two parallel lists, so the same index reads a setting and its percent. The constructor clears
 * the key-wave flag.
 */
package com.evrario.gnz.wechat.data.battle;

import com.evrario.gnz.wechat.data.zombie.ZombieSetting;

import java.util.ArrayList;
import java.util.List;

public class NormalWaveSetting extends WaveSetting
{
	private List<ZombieSetting> _zombies = new ArrayList<ZombieSetting>();
	private List<Float> _zombiePercent = new ArrayList<Float>();
	
	public NormalWaveSetting()
	{
		this.setKeyWave(false);
	}
	
	public void addZombie(ZombieSetting zombie, float percent)
	{
		this._zombies.add(zombie);
		this._zombiePercent.add(percent);		
	}
	
	public int getZombieTypeCount()
	{
		return this._zombies.size();
	}
	
	public ZombieSetting getZombieSetting(int index)
	{
		return this._zombies.get(index);
	}
	
	public float getZombiePercent(int index)
	{
		return this._zombiePercent.get(index);
	}
}
