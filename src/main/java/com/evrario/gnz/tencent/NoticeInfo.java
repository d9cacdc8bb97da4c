/*
 * Notice record whose title and content are read from JSON; id is never set by initFromJson and
 * stays 0.
 */
package com.evrario.gnz.tencent;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeInfo {
	public int id = 0;
	public String title;
	public String content;
	
	public void initFromJson(JSONObject jsonObj) throws JSONException {
		content = jsonObj.getString("content");
		title = jsonObj.getString("title");
	}
}
