/*
 * Builds the request for the save_user_info command and reads its reply. SaveUserInfoRequestBody
 * appends gold, diamond and four data strings to the shared SelfInfo.GetUserInfoQuery() string,
 * and getCommandPath names the path. On success, setSuccessResponseBody wraps the reply JSON in a
 * SaveUserInfoResponseBody and keeps it in the inherited _responseBody, where callers read the
 * echoed openid.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveUserInfoQuery extends RPCQuery
{
	
	public static class SaveUserInfoRequestBody implements RequestBody
	{
		private String _openId = null;
		private String _openKey = null;
		private String _pf = null;
		private String _signature = null;
		private String _sessionKey = null;
		private int _gold = 0;
		private int _diamond = 0;
		private String _upgradeData = null;
		private String _weaponData = null;
		private String _levelData = null;
		private String _taskData = null;
		
		
		public SaveUserInfoRequestBody(
			String openId
			, String openKey
			, String pf
			, String signature
			, String sessionKey
			, int gold
			, int diamond
			, String upgradeData
			, String weaponData
			, String levelData
			, String taskData) 
		{
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_signature = signature;
			_sessionKey = sessionKey;
			_gold = gold;
			_diamond = diamond;
			_upgradeData = upgradeData;
			_weaponData = weaponData;
			_levelData = levelData;
			_taskData = taskData;
		}
		
		
		/**
		 * The leading user-info part comes from SelfInfo. The four data strings are URL-encoded,
		 * while gold and diamond are written as plain decimal numbers. The upgrade data goes out
		 * under the name tech_data. Example: gold 120 and diamond 5 give the user-info query
		 * followed by &gold=120&diamond=5&tech_data=...
		 */
		@Override
		public String genQueryString() 
		{
			String ret = SelfInfo.GetUserInfoQuery();
			ret += "&gold=" + _gold
				  + "&diamond=" + _diamond
				  + "&tech_data=" + RPCUtil.URLEncode(_upgradeData)
				  + "&weapon_data=" + RPCUtil.URLEncode(_weaponData)
				  + "&level_data=" + RPCUtil.URLEncode(_levelData)
				  + "&task_data=" + RPCUtil.URLEncode(_taskData)
				  ;
			return ret;
		}
	}

	public static class SaveUserInfoResponseBody extends ResponseBody
	{
		private String _openId = null;

		public String getOpenId()
		{
			return _openId;
		}
		
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException
		{
			// A reply without an openid key makes getString throw JSONException.
			_openId = jsonObject.getString("openid");
		}
		
	}

	
	@Override
	public String getCommandPath() 
	{
		return "/z/save_user_info";
	}

	
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException 
	{
		// _responseBody is assigned only after initFromJson returns, so a parse failure propagates
		// and leaves the earlier _responseBody value in place.
		SaveUserInfoResponseBody res = new SaveUserInfoResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
