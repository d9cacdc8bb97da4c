/*
 * Base wave holding its spawn spots and a key-wave flag. KeyWaveSetting sets the flag to true and
 * NormalWaveSetting sets it to false, and LevelSetting reads it before casting.
 */
package com.evrario.gnz.wechat.data.battle;

import com.evrario.gnz.wechat.data.map.WXSpotSetting;

import java.util.ArrayList;
import java.util.List;

public class WaveSetting
{
	private List<WXSpotSetting> _spots = new ArrayList<WXSpotSetting>();
	private boolean _isKeyWave = false;
	
	/**
	 * Appends each given spot in order; calling it with no arguments adds nothing.
	 */
	public void addSpot(WXSpotSetting... spot)
	{
		for (int i = 0; i < spot.length; i++)
		{
			this._spots.add(spot[i]);
		}
	}
	
	public int getSpotCount()
	{
		return this._spots.size();
	}
	
	public WXSpotSetting getSpot(int index)
	{
		return this._spots.get(index);
	}
	
	public boolean isKeyWave()
	{
		return this._isKeyWave;
	}
	
	public void setKeyWave(boolean isKeyWave)
	{
		this._isKeyWave = isKeyWave;
	}
}
