/*
 * Holds per-level configuration and player progress for the campaign: level settings, score and
 * rank, the unlocked count, star counts, opened-box ids and the endless-mode setting. Levels must
 * be added through addLevel before initialLevelData or setLevelDiffiData use them, since both read
 * the level list by position. The unlocked count decides each level's state and, when set, also
 * unlocks guns through the weapon controller.
 */
package com.evrario.gnz.wechat.data;

import com.evrario.gnz.wechat.data.battle.LevelSetting;
import com.evrario.gnz.wechat.data.battle.WXLevelDiffiSetting;
import com.evrario.gnz.wechat.data.battle.endless.EndLessLevelSetting;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.ui.worldMap.WXStageItem;

import java.util.ArrayList;
import java.util.List;

public class GameSetting
{
	/**
	 * Index of the level currently open to play; getLevelState compares every id against it.
	 */
	private int _unlockedLevel = 1;

	private EndLessLevelSetting _endLessLevelSetting;
	private List<LevelSetting> _levels = new ArrayList<LevelSetting>();

	private List<Integer>      _levelStars = new ArrayList<Integer>();

	//己打开的宝箱的关卡id
	private List<Integer>    _levelBoxsOpened = new ArrayList<Integer>();


	public GameSetting()
	{

	}


	// 低24位为分数，高8位为评级
	public void initialLevelData(List<Integer> score) {
		for (int i = 0; i < score.size(); i++) {
			 this._levels.get(i).setScore(score.get(i) & 0xFFFFFF);

			 this._levels.get(i).setRank(
					 ((score.get(i) & 0xFF000000) >> 24) );

		}
	}

	public void addLevel(final LevelSetting levelSetting)
	{
		_levels.add(levelSetting);
	}

	public LevelSetting getLevel(final int id)
	{
		// Ids from 126 up all map to index 125, so the capped unlocked count of 126 still returns
		// a level.
		int temp = id >= 126 ? 125 : id;

		return _levels.get(temp);
	}

	public int getLevelCount()
	{
		return _levels.size();
	}

	//--------------------------------------------------------------------------------------关卡难度设置
	public void setLevelDiffiData(int levelID, List<WXLevelDiffiSetting> setting)
	{
		_levels.get(levelID).setDiffiList(setting);
	}


	//--------------------------------------------------------------------------------------玩家关卡进度
	public WXStageItem.LevelState getLevelState(final int id)
	{
		// With _unlockedLevel 5, id 3 is Finished, id 5 is Opened and id 7 is Locked.
		return id < _unlockedLevel? WXStageItem.LevelState.Finished : (id > _unlockedLevel? WXStageItem.LevelState.Locked : WXStageItem.LevelState.Opened);
	}

	public LevelSetting getUnlockedLevel()
	{
		return getLevel(getUnlockedLevelCount());
	}

	public void setUnlockedLevelCount(final int count)
	{
		// Capped at 126, the value getLevel clamps back to index 125.
		_unlockedLevel = count > 126 ? 126 : count;
		WXWeaponController.unlockAllGunByLevel(_unlockedLevel);
	}

	public int getUnlockedLevelCount()
	{
		return _unlockedLevel;
	}

	//--------------------------------------------------------------------------------------无限关卡进度
	protected void setEndlessLevel(final EndLessLevelSetting level)
	{
		_endLessLevelSetting = level;
	}

	public EndLessLevelSetting getEndlessLevel()
	{
		return _endLessLevelSetting;
	}

	//------------------------------------------------------------------------------------------每关星星数
	public void initialLevelStars(final List<Integer> stars){
		// Keeps the caller's list itself, so later setLevelStar calls write into that same list.
		_levelStars=stars;
	}

	public int getLevelStar(final int identity)
	{
		int starnum = 0;
		// Ids past the end of the list read as zero stars.
		if(_levelStars.size()>identity)
		{
			starnum = _levelStars.get(identity);
		}

		return starnum;
	}

	public void setLevelStar(final int identity ,int number)
	{
		// Pads with zeros so set never goes out of range; setting id 4 on an empty list leaves ids
		// 0 to 3 at 0.
		while(_levelStars.size()<=identity)
		{
			_levelStars.add(0);
		}

		_levelStars.set(identity, number);
	}

	//---------------------------------------------------------------------------------------------宝箱
	public void initialLevelBoxOpenList(final List<Integer> list){
		// Keeps the caller's list, so addOpenedLevelBox appends to it.
		_levelBoxsOpened=list;
	}

	public void addOpenedLevelBox(final int levelboxID)
	{
		_levelBoxsOpened.add(levelboxID);
	}

	public boolean isLevelBoxOpened(int levelID)
	{
		boolean isOpened=false;
		// Linear scan that stops at the first match; duplicate ids do not change the result.
		for (int i = 0; i < _levelBoxsOpened.size(); i++) {
			if(_levelBoxsOpened.get(i) == levelID){
				isOpened=true;
				break;
			}
		}
		return isOpened;
	}
}
