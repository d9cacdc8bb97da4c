/*
 * A static registry of 126 levels plus one endless level, built in the static initializer. Level i
 * uses map board i/6 and the waves from WXWaveData.getWaves(i). The endless level gets one endless
 * zombie setting per ZombieType. The text helpers split a level index into 42 levels per area and
 * 6 levels per stage.
 */
package com.evrario.gnz.wechat.data.battle;

import com.evrario.gnz.wechat.data.battle.endless.EndLessLevelSetting;
import com.evrario.gnz.wechat.data.map.MapSettingManager;
import com.evrario.gnz.wechat.data.zombie.ZombieSetting;
import com.evrario.gnz.wechat.data.zombie.ZombieSettingManager;

import java.util.ArrayList;
import java.util.List;

public class LevelSettingManager
{
	private static ArrayList<LevelSetting> _levels = new ArrayList<LevelSetting>();
	private static EndLessLevelSetting _endLessLevel;
	
	public static int getLevelCount()
	{
		return _levels.size();
	}
	
	public static LevelSetting getLevel(int index)
	{
		return _levels.get(index);
	}
	
	/**
	 * Replaces the difficulty list of the level at levelIndex.
	 */
	public static void setLevelDiffiData(int levelIndex, List<WXLevelDiffiSetting> diffis)
	{
		_levels.get(levelIndex).setDiffiList(diffis);
	}
	
	public static EndLessLevelSetting getEndlessLevel()
	{
		return _endLessLevel;
	}
	

	/**
	 * Regenerates the level's waves for the given difficulty and swaps them in whole.
	 */
	public static void resetLevelWaveList(int levelIndex, int diffi)
	{
		List<WaveSetting> list = WXWaveData.createLevelWaves(levelIndex, diffi);
		_levels.get(levelIndex).resetWave(list);
	}
	
	
	public static String getLevelText(int levelIndex)
	{
		if (levelIndex < 0)
		{
			// Indices below 0 and at 126 or above get fixed texts instead of a level label.
			return "无";
		} else if (levelIndex >= 126)
		{
			return "全部通关";
		} else
		{
			String area = "美国";
			// For example, index 50 gives area case 1, and 50 % 42 = 8 gives stage 8/6+1 = 2 and
			// level 8%6+1 = 3, so the label ends in "2-3". Index 125 gives area case 2 and "7-6".
			switch (levelIndex / 42)
			{
			case 0:
				area = "美国";
				break;
			case 1:
				area = "欧洲";
				break;
			case 2:
				area = "埃及";
				break;
			case 3:
				area = "USA";
				break;
			case 4:
				area = "USA";
				break;
			case 5:
				area = "USA";
				break;
			default:
				area = "美国";
				break;
			}		
			return area + ((levelIndex % 42) / 6 + 1)
					+ "-" + ((levelIndex % 42) % 6
							+ 1);		
		}
				
	}	
	
	public static String getLevelStageText(int levelIndex)
	{
		if (levelIndex < 0)
		{
			return "无";
		} else if (levelIndex >= 126)
		{
			return "全部通关";
		} else
		{		
			// Same stage and level numbers as getLevelText, but with no area and with spaces
			// around the dash.
			return  (levelIndex % 42) / 6
					+ 1 + " - " + ((levelIndex % 42) % 6
							+ 1);		
		}
				
	}	
	public static String getLevelTextCity(int levelIndex)
	{		
			// There is no range check here. The area strings already end in a space and another is
			// added, so two spaces come before the stage number, and the level within the stage is
			// not shown.
			String area = "美国 ";
			switch (levelIndex / 42)
			{
			case 0:
				area = "美国 ";
				break;
			case 1:
				area = "欧洲 ";
				break;
			case 2:
				area = "埃及 ";
				break;
			case 3:
				area = "USA ";
				break;
			case 4:
				area = "USA ";
				break;
			case 5:
				area = "USA ";
				break;
			default:
				area = "美国 ";
				break;
			}		
			return area+" " + ((levelIndex % 42) / 6
					+ 1);
				
	}	
	
	
	
	
	static
	{
		try
		{
			for (int i = 0; i < 126; i++)
			{
				// Six consecutive levels share one map board; levels 0 to 5 use board 0.
				int boardIndex = i / 6;
				LevelSetting level = new LevelSetting();
				level.setMapSetting(MapSettingManager.getMapSetting(boardIndex));
				List<WaveSetting> list = WXWaveData.getWaves(i);
				for (int ll = 0; ll < list.size(); ll++)
				{
					level.addWave(list.get(ll));
				}
					_levels.add(level);
			}
			
			_endLessLevel = new EndLessLevelSetting(MapSettingManager
					.getEndlessMapSetting());
			for (int i = 0; i < ZombieSetting.ZombieType.values().length; i++)
			{
				_endLessLevel.addEndlessZombieSetting(ZombieSettingManager
						.getEndlessZombieSetting(ZombieSetting.ZombieType.values()[i]));
			}

		} catch (Exception e)
		{
			e.printStackTrace();
			// Any failure while building the levels ends the whole process.
			System.exit(0);
		}
	}
}
