/*
 * Changes one numbered setting through the /z/setting command and reads back what the server
 * recorded. The request appends id, value and is_course as plain integers to the user-info query.
 * The reply echoes openid, id and value, which SetSelfReceiveLifeSwitchResponseBody exposes once
 * setSuccessResponseBody has parsed it into _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SetSelfReceiveLifeSwitchQuery extends RPCQuery 
{

	public static class SetSelfReceiveLifeSwitchRequestBody implements RequestBody
	{


		public String _openId = null;
		public String _openKey = null;
		public String _pf = null;
		public String _sig = null;
		public String _sessionKey = null;
		
		public int _id = 0;
		public int _value = 0;
		public int _isCourse = 0;
		

		
		public SetSelfReceiveLifeSwitchRequestBody(
			String openId
			, String openKey
			, String pf
			, String sig
			, String sessionKey
			, int id
			, int value
			, int isCourse) 
		{
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = sig;
			_sessionKey = sessionKey;
			
			_id = id;
			_value = value;
			_isCourse = isCourse;
		}
		
		
		@Override
		public String genQueryString() 
		{
			// Example: id 2, value 1 and isCourse 0 give the user-info query followed by
			// &id=2&value=1&is_course=0. Integers need no encoding, so a negative value appears
			// with a leading minus.
			String ret = SelfInfo.GetUserInfoQuery();
			ret += "&id=" + _id;
			ret += "&value=" + _value;
			ret += "&is_course=" + _isCourse;
			
			return ret;
		}
		
	}
	
	public static class SetSelfReceiveLifeSwitchResponseBody extends ResponseBody 
	{
		private String _openId = null;
		private int _id = 0;
		private int _value = 0;
		
		
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException 
		{
			// id and value are taken from the server's reply, not copied from the request. A
			// missing key, or an id or value that is not numeric, throws JSONException before the
			// body is stored.
			_openId = jsonObject.getString("openid");
			_id = jsonObject.getInt("id");
			_value = jsonObject.getInt("value");
		}
		
		public String getOpenId()
		{
			return _openId;
		}
		
		public int getId()
		{
			return _id;
		}
		
		public int getValue()
		{
			return _value;
		}
	}
	
	
	@Override
	public String getCommandPath() 
	{
		return "/z/setting";
	}


	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException 
	{
		SetSelfReceiveLifeSwitchResponseBody res = new SetSelfReceiveLifeSwitchResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
