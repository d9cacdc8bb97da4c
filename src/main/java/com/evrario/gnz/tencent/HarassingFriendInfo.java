/*
 * Friend record filled from JSON, where the key "fopenid" maps to openId and "time" to
 * harassTimestamp.
 */
package com.evrario.gnz.tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class HarassingFriendInfo {
	public String openId;
	public String nickName;
	public String figureUrl;
	public int level;
	public long harassTimestamp;
	public int gold;
	
	public void initFromJson(JSONObject jsonObj) throws JSONException {
		openId = jsonObj.getString("fopenid");
		nickName = jsonObj.getString("nickname");
		figureUrl = jsonObj.getString("figureurl");
		level = jsonObj.getInt("level");
		// The time is read as a long, unlike the int fields around it.
		harassTimestamp = jsonObj.getLong("time");
		gold = jsonObj.getInt("gold");
	}
}
