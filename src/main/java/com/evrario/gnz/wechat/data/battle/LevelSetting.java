/*
 * Holds one level's map, waves, difficulty list, best score and best rank. Waves are appended one
 * at a time or replaced wholesale with resetWave. getSpecialType takes its flags from the first
 * key wave. setScore and setRank only ever record improvements, so the stored values are the best
 * seen.
 */
package com.evrario.gnz.wechat.data.battle;

import com.evrario.gnz.wechat.data.map.MapSetting;

import java.util.ArrayList;
import java.util.List;

public class LevelSetting
{
	private MapSetting _mapSetting;
	private Performance _performance = Performance.None;
	private int _score = 0;
	private List<WaveSetting> _waveList = new ArrayList<WaveSetting>();
	
	private List<WXLevelDiffiSetting> _diffiList = new ArrayList<WXLevelDiffiSetting>();
	
	protected void addWave(WaveSetting wave)
	{
		this._waveList.add(wave);
	}
	
	protected void resetWave(List<WaveSetting> list)
	{
		// Stores the caller's list reference itself, so later changes to that list show up in this
		// level.
		this._waveList = list;
	}
	
	public int getWaveCount()
	{
		return this._waveList.size();
	}
	
	public WaveSetting getWave(int index)
	{
		return this._waveList.get(index);
	}
	
	protected void addDiffi(WXLevelDiffiSetting diffi)
	{
		this._diffiList.add(diffi);
	}
	
	public void setDiffiList(List<WXLevelDiffiSetting> list)
	{
		this._diffiList = list;
	}
	
	public int getDiffiCount()
	{
		return this._diffiList.size();
	}
	
	public WXLevelDiffiSetting getDiffi(int index)
	{
		return this._diffiList.get(index);
	}
	
	public boolean[] getSpecialType()
	{
		boolean[] specialZombieType = new boolean[7];
		int temp = 0;
		for (temp = 0; temp < this._waveList.size(); temp++)
		{
			// Stops at the first key wave whose cast succeeds. If the cast throws, the stack trace
			// is printed and the scan goes on. With no key wave, all seven flags stay false.
			if (this._waveList.get(temp).isKeyWave())
			{
				try
				{
					specialZombieType = ((KeyWaveSetting)this._waveList.get(temp)).getSpecialZombieType();
					break;
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		
		return specialZombieType;
	}
	
	public Performance getPerformance()
	{
		return this._performance;
	}
	
	public void setScore(int sore)
	{
		// Scores at or below the stored one are ignored, so the value only rises.
		if( sore > _score)
		this._score = sore;
	}
	
	public void setRank(int rank)
	{
		// Only ranks 1 to 7 are accepted.
		if( rank<=0 || rank >7)
			return;
		
		// Rank r maps to the Performance whose value is r-1, so 1 gives S and 7 gives F. It
		// replaces the current rank only if it is better, or if the current rank is None. For
		// example, from B (value 2), rank 2 gives 3 > 2 and becomes A, while rank 3 leaves B.
		if( this._performance.getValue()+1 > rank || this._performance == Performance.None )
			this._performance = Performance.valueOf(rank-1);

	}

	
	public int getScore()
	{
		return this._score;
	}
	
	public void setMapSetting(MapSetting mapSetting)
	{
		this._mapSetting = mapSetting;
	}
	
	public MapSetting getMapSetting()
	{
		return this._mapSetting;
	}
	
	public enum Performance
	{
		None(-1),
		S(0),
		A(1),
		B(2),
		C(3),
		D(4),
		E(5),
		F(6);
		
		private int _value;
		
		private Performance(int value)
		{
			this._value = value;
		}
		
		public int getValue()
		{
			return this._value;
		}
		
		/**
		 * Overloads the enum's built-in valueOf(String) with a lookup by value, and returns null
		 * when no constant matches.
		 */
		public static Performance valueOf(int value)
		{
			Performance[] array = Performance.values();
			
			for (int i = 0; i < array.length; i++)
			{
				if (array[i].getValue() == value)
				{
					return array[i];
				}
			}		
			return null;
		}
	}
	
}
