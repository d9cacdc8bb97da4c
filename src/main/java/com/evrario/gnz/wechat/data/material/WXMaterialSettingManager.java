/*
 * Builds and holds a lookup of material settings keyed by item ID, filled from JSON text whose
 * "list" array has one object per material. initSettingFromJson must run before any lookup returns
 * a setting, and each call replaces the whole map. After a parse that succeeds, an entry for ID 0
 * is added as a fallback item.
 */
package com.evrario.gnz.wechat.data.material;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class WXMaterialSettingManager 
{
	/**
	 * Keyed by item ID; if an ID repeats in the JSON, the last row wins.
	 */
	private HashMap<Integer, WXMaterialSetting> _materialMap;
	
	public WXMaterialSettingManager()
	{
		_materialMap = new HashMap<Integer, WXMaterialSetting>();
	}
	
	/**
	 * Returns null for any ID that was never loaded, and so for every ID before
	 * initSettingFromJson runs.
	 */
	public WXMaterialSetting getMaterialSetting(int id)
	{
		return _materialMap.get(id);
	}
	
	/**
	 * The argument is the JSON text itself, not a path. A parse error or missing key is printed
	 * and swallowed: rows read before the failure stay in the map, and the ID 0 entry is not
	 * added.
	 */
	public void initSettingFromJson(String file)
	{
		// Clearing first means a reload never mixes old and new rows.
		_materialMap.clear();
		
		try 
		{
			JSONObject jobj = new JSONObject(file);
			JSONArray array = jobj.getJSONArray("list");
			for( int i = 0; i < array.length(); i++ )
			{
				int id = array.getJSONObject(i).getInt("m_ItemId");
				String name = array.getJSONObject(i).getString("m_ItemName");
				int type = array.getJSONObject(i).getInt("m_ItemType");
				int star = array.getJSONObject(i).getInt("m_ItemQuality");
				int exp = array.getJSONObject(i).getInt("m_ItemExp");
				int sellPrice = array.getJSONObject(i).getInt("m_ItemPrice");
				String desc = array.getJSONObject(i).getString("m_ItemDes");
				int packLimit = array.getJSONObject(i).getInt("m_ItemMax");
				String nameicon = array.getJSONObject(i).getString("m_ItemIcon");
				String sourceDesc = array.getJSONObject(i).getString("m_GetWay");
				String sourceDesc2 = array.getJSONObject(i).getString("m_GetWayTips");
				String purposeDesc = array.getJSONObject(i).getString("m_Tips");
				String grayIconName = array.getJSONObject(i).getString("m_ItemGrayIcon");
				
				
				WXMaterialSetting setting = new WXMaterialSetting( 
				id, name, type, star, exp, sellPrice, desc,
				nameicon, packLimit, sourceDesc, sourceDesc2, purposeDesc, grayIconName);

				_materialMap.put(id, setting );
		
			}
			
			// Added after the loop, so it replaces any JSON row with ID 0 and makes a lookup of ID
			// 0 return a setting instead of null.
			_materialMap.put(0, new WXMaterialSetting(0, "invaliditem", 1, 1,
					1, 1, "错误道具",
					"wx_item_algam", 1, "错误的道具", "错误的道具",
					"错误道具", ""));
		}
		catch (Exception e) 
		{
			e.printStackTrace();
		}
	}
}
