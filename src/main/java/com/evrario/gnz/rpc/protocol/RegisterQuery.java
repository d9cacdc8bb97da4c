/*
 * Creates a temporary account at "/z/temp_register". Unlike the other queries, the request does
 * not start from SelfInfo's user query; it sends only an account and a password. The reply
 * supplies an openid, openkey and pf, and all three keys are required strings. getOpenId,
 * getOpenKey and getPF return them, and they return null until parsing has run.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterQuery extends RPCQuery
{
	public static class RegisterRequestBody implements RequestBody
	{
		private String _account;
		private String _password;
		
		public RegisterRequestBody(String account, String password)
		{
			_account = account;
			_password = password;
		}
		
		public String getAccount()
		{
			return _account;
		}
		
		public String getPassword()
		{
			return _password;
		}
		
		@Override
		public String genQueryString() {
			// Both values are free text, so they are URL encoded. Otherwise a character such as &
			// or = inside a password would split or corrupt the query string.
			return "account=" + RPCUtil.URLEncode(_account) + "&" + "password=" + RPCUtil.URLEncode(_password);
		}
	}
	
	public static class RegisterResponseBody extends ResponseBody
	{
		private String _openId;
		private String _openKey;
		private String _pf;
		
		public String getOpenId()
		{
			return _openId;
		}
		public String getOpenKey()
		{
			return _openKey;
		}
		public String getPF()
		{
			return _pf;
		}
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			// getString throws JSONException if any of the three keys is absent, so a partial
			// reply stores no body.
			_openId = jsonObject.getString("openid");
			_openKey = jsonObject.getString("openkey");
			_pf = jsonObject.getString("pf");
		}
	}
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
	{
		RegisterResponseBody body = new RegisterResponseBody();
		body.initFromJson(responseJsonObject);
		
		_responseBody = body;
	}
	
	@Override
	public String getCommandPath() {
		return "/z/temp_register";
	}
}
