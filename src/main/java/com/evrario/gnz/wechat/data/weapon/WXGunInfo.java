/*
 * Pairs a gun id with a level, and builds an array of these from JSON array text.
 */
package com.evrario.gnz.wechat.data.weapon;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WXGunInfo {

	public int id = 0;
	public int level = 0;
	
	public WXGunInfo(int id, int level){
		this.id = id;
		this.level = level;
	}
	
	/**
	 * The output keeps the input's order and length, so an empty JSON array gives an empty array.
	 * An element that is not an object, or that lacks a numeric id or level, throws JSONException.
	 */
	public static WXGunInfo[] decode(String jsonStr) throws JSONException{
		JSONArray jsonArr = new JSONArray(jsonStr);		
		WXGunInfo[] gunList = new WXGunInfo[jsonArr.length()];
		for(int i=0; i<jsonArr.length(); ++i){
			JSONObject jsonHero = jsonArr.getJSONObject(i);
			int id = jsonHero.getInt("id");
			int level = jsonHero.getInt("level");
			gunList[i] = new WXGunInfo(id, level);
		}	
		return gunList;
	}
	
}
