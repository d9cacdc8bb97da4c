/*
 * Parses a response: initFromJson reads the int "ret" as the error code, then passes the same
 * object to the subclass's initContentFromJson.
 */
package com.evrario.gnz.rpc.model;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ResponseBody {
	private int _errorCode;
	
	public int getErrorCode() {
		return _errorCode;
	}
	
	public void initFromJson(JSONObject jsonObject) throws JSONException {
		_errorCode = jsonObject.getInt("ret");
		
		initContentFromJson(jsonObject);
	}
	
	protected abstract void initContentFromJson(JSONObject jsonObject) throws JSONException;
}
