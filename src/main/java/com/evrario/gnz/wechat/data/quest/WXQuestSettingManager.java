/*
 * Loads daily quest and achievement settings from two JSON texts into separate maps keyed by ID,
 * and finds the next entry of a chain: the next higher ID with the same type. Each init method
 * clears only its own map, so the two can be loaded in either order and reloaded independently.
 * Lookups return null until the matching init has run.
 */
package com.evrario.gnz.wechat.data.quest;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class WXQuestSettingManager 
{
	private HashMap<Integer, WXQuestSetting> _questMap;
	private HashMap<Integer, WXAchieveSetting> _achieveMap;
	
	
	public WXQuestSettingManager()
	{
		_questMap = new HashMap<Integer, WXQuestSetting>();
		_achieveMap = new HashMap<Integer, WXAchieveSetting>();
	}
	
	public WXQuestSetting getQuestSetting(int id)
	{
		return _questMap.get(id);
	}
	
	public WXAchieveSetting getAchieveSetting(int id)
	{
		return _achieveMap.get(id);
	}
	
	/**
	 * Returns the smallest loaded quest ID greater than id with the same type, or 0 when there is
	 * none. For type-2 quests 101, 102 and 105, id 102 gives 105 and id 105 gives 0. The id must
	 * be loaded, because its setting is read to get the type.
	 */
	public int getNextQuestID(int id)
	{
		int nextID = WXQuestSetting.MAX_ID;
		
		int type = getQuestSetting(id).type;	
		Iterator<?> iter = _questMap.entrySet().iterator();
		while (iter.hasNext()) 
		{
			@SuppressWarnings("unchecked")
			Map.Entry<Integer, WXQuestSetting> entry = (Map.Entry<Integer, WXQuestSetting>) iter
					.next();
			WXQuestSetting val = entry.getValue();
			if(val.id > id && val.type == type)
			{
			    if(val.id < nextID)
				    nextID = val.id;
			}
		}
		
		// If the sentinel is unchanged, no later quest of this type was found.
		if(nextID == WXQuestSetting.MAX_ID)
			nextID = 0;
		
		return nextID;
	}
	
	/**
	 * Runs the same search over achievements, with the same bound of 10000 taken from
	 * WXQuestSetting.MAX_ID.
	 */
	public int getNextAchieveID(int id)
	{
		int nextID = WXQuestSetting.MAX_ID;
		
		int type = getAchieveSetting(id).type;	
		Iterator<?> iter = _achieveMap.entrySet().iterator();
		while (iter.hasNext()) 
		{
			@SuppressWarnings("unchecked")
			Map.Entry<Integer, WXAchieveSetting> entry = (Map.Entry<Integer, WXAchieveSetting>) iter
					.next();
			WXAchieveSetting val = entry.getValue();
			if(val.id > id && val.type == type)
			{
			    if(val.id < nextID)
				    nextID = val.id;
			}
		}
		
		if(nextID == WXQuestSetting.MAX_ID)
			nextID = 0;
		
		return nextID;
	}
	
	/**
	 * Takes the JSON text itself. A parse failure or missing key is printed and stops the load,
	 * keeping the rows read so far; if m_TaskId repeats, the last row wins.
	 */
	public void initQuestFromJson(String file)
	{
		_questMap.clear();
		
		try 
		{
			JSONObject jobj = new JSONObject(file);
			JSONArray array = jobj.getJSONArray("list");
			for( int i = 0; i < array.length(); i++ )
			{
				int id = array.getJSONObject(i).getInt("m_TaskId");
				int type = array.getJSONObject(i).getInt("m_TaskType");
				int monster = array.getJSONObject(i).getInt("m_TaskMon");
				int moncount = array.getJSONObject(i).getInt("m_MonCount");
				int awarddiamond = array.getJSONObject(i).getInt("m_DiamondAward");
				int awardgold = array.getJSONObject(i).getInt("m_GoldAward");
				int awardhp = array.getJSONObject(i).getInt("m_HPAward");
											
				// m_TaskMon becomes questTarget and m_MonCount becomes questAmount.
				_questMap.put(id, new WXQuestSetting( id, type, monster, moncount, 
						awarddiamond, awardgold, awardhp));
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads the same keys as initQuestFromJson plus m_AchieveName for the title, and fails the
	 * same way.
	 */
	public void initAchieveFromJson(String file)
	{
		_achieveMap.clear();
		
		try 
		{
			JSONObject jobj = new JSONObject(file);
			JSONArray array = jobj.getJSONArray("list");
			for( int i = 0; i < array.length(); i++ )
			{
				int id = array.getJSONObject(i).getInt("m_TaskId");
				int type = array.getJSONObject(i).getInt("m_TaskType");
				int monster = array.getJSONObject(i).getInt("m_TaskMon");
				int moncount = array.getJSONObject(i).getInt("m_MonCount");
				int awarddiamond = array.getJSONObject(i).getInt("m_DiamondAward");
				int awardgold = array.getJSONObject(i).getInt("m_GoldAward");
				int awardhp = array.getJSONObject(i).getInt("m_HPAward");
				String title = array.getJSONObject(i).getString("m_AchieveName");
											
				_achieveMap.put(id, new WXAchieveSetting( id, type, monster, moncount, 
						awarddiamond, awardgold, awardhp, title));
			}
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}	
}
