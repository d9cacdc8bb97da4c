/*
 * A singleton, created on the first getInstance call, that holds the level boxes parsed from JSON.
 * initFromJson must run before the lookups return anything. Boxes are found by city, derived from
 * a level index, or by ID. hasActiveLevelBox checks the total stars in WXGameData.gameSetting
 * against each box's needed stars and its opened state.
 */
package com.evrario.gnz.wechat.data.battle;

import com.evrario.gnz.wechat.data.WXGameData;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WXLevelBoxSettingManager {
	
	private static WXLevelBoxSettingManager _instance = null;
	
	private List<WXLevelBoxSetting> _boxList = new ArrayList<WXLevelBoxSetting>();
	
	public void initFromJson(String data)
	{		
		// Clears first so a new parse replaces the list. If an entry fails partway, the boxes read
		// before it stay, the rest are dropped, and the error is only printed.
		_boxList.clear();
		try {
			JSONObject obj = new JSONObject(data);
			JSONArray array = obj.getJSONArray("list");
			for (int i = 0; i < array.length(); i++)
			{
				int boxID = array.getJSONObject(i).getInt("m_BabyId"),
						boxRank = array.getJSONObject(i).getInt("m_BadyType"),
								cityID = array.getJSONObject(i).getInt("m_Barrier"),
										needStar = array.getJSONObject(i).getInt("m_Condition"),
												awardGold = array.getJSONObject(i).getInt("m_Gold"),
												awardDiamond = array.getJSONObject(i).getInt("m_Diamond");
				// read to require the field, value is not used
				array.getJSONObject(i).getInt("m_Award");
				_boxList.add(new WXLevelBoxSetting(boxID, boxRank, cityID, needStar, awardGold, awardDiamond));				
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<WXLevelBoxSetting> getCityBoxList(int levelIndex)
	{
		List<WXLevelBoxSetting> list = new ArrayList<WXLevelBoxSetting>();
		// Cities are 1-based groups of six levels; for example, level 13 gives 13/6+1 = 3.
		int currentCity = levelIndex/6+1;
		for (int i = 0; i < _boxList.size(); i++)
		{
			WXLevelBoxSetting boxData = _boxList.get(i);
			if (boxData.levelCity == currentCity)
			{
				list.add(boxData);
			}			
		}
		return list;
	}
	
	public List<WXLevelBoxSetting> getBoxListAll()
	{
		// Returns the internal list itself, so any change a caller makes also changes the manager.
		return _boxList;
	}
	
	public WXLevelBoxSetting getBoxSetting(int boxID)
	{
		// With duplicate IDs the first box wins, and null means no box has that ID.
		for (int i = 0; i < _boxList.size(); i++)
		{
			WXLevelBoxSetting boxData = _boxList.get(i);
			if (boxData.boxID == boxID)
			{
				return boxData;
			}			
		}
		return null;
	}
	
	
	public boolean hasActiveLevelBox()
	{
		int currentLevelStar=0;
		// Sums the stars over all 126 levels.
		for (int i = 0; i < 126; i++)
		{
			currentLevelStar += WXGameData.gameSetting.getLevelStar(i);
		}
		for (int i = 0; i < this._boxList.size(); i++)
		{
			WXLevelBoxSetting boxData = this._boxList.get(i);
			// Returns true at the first box whose star need is met and which is not opened yet. An
			// empty list gives false.
			if (boxData.needStar <= currentLevelStar)
			{				
				// 未打开的
				if(!WXGameData.gameSetting.isLevelBoxOpened(boxData.boxID))
					return true;
			}
		}
		return false;
	}
	public static WXLevelBoxSettingManager getInstance()
	{
		if (_instance == null)
		{
			_instance = new WXLevelBoxSettingManager();
		}
		return _instance;
	}
}
