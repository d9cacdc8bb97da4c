/*
 * Plain mail record filled from one JSON object by initFromJson; before that call, the numbers are
 * 0 and the strings are null.
 */
package com.evrario.gnz.tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailInfo {
	public int id = 0;
	public int time = 0;
	public int emailType = 0;
	public String sender;
	public int itemId1 = 0;
	public int itemCount1 = 0;
	public int itemId2 = 0;
	public int itemCount2 = 0;
	public String content;

	public void initFromJson(JSONObject jsonObj) throws JSONException {
		// The JSON key "type" fills emailType; getInt and getString throw JSONException on a
		// missing key, leaving the fields read before it already assigned.
		emailType = jsonObj.getInt("type");
		id = jsonObj.getInt("id");
		time = jsonObj.getInt("time");
		sender = jsonObj.getString("sender");
		itemId1 = jsonObj.getInt("itemId1");
		itemCount1 = jsonObj.getInt("itemCount1");
		itemId2 = jsonObj.getInt("itemId2");
		itemCount2 = jsonObj.getInt("itemCount2");
		content = jsonObj.getString("content");
	}
}
