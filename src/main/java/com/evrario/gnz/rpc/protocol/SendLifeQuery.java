/*
 * Issues the send_friend_hp command and reads back openid and fopenid from the reply. The request
 * passes a second user's id as fopenid after the shared user-info query. setSuccessResponseBody
 * parses the reply into a SendLifeResponseBody and stores it in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SendLifeQuery extends RPCQuery 
{

	public static class SendLifeRequestBody implements RequestBody 
	{
		public String _openId = null;
		public String _openKey = null;
		public String _pf = null;
		public String _sig = null;
		public String _sessionKey = null;
		
		// 赠送人openid
		public String _fopenId = null;
		
		public SendLifeRequestBody(
			String openId
			, String openKey
			, String pf
			, String sig
			, String sessionKey
			, String fopenId) 
		{
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = sig;
			_sessionKey = sessionKey;
			
			_fopenId = fopenId;
		}
		
		@Override
		public String genQueryString() 
		{
			String ret = SelfInfo.GetUserInfoQuery();
			// Only fopenid is added and URL-encoded here. Everything before it comes from
			// SelfInfo, so _fopenId must be set before genQueryString is called.
			ret += "&fopenid=" + RPCUtil.URLEncode(_fopenId);
			
			return ret;
		}
		
	}
	
	public static class SendLifeResponseBody extends ResponseBody 
	{

		private String _fopenId = null;
		private String _openId = null;
		
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			// Both openid and fopenid must be present. If either is missing, JSONException is
			// thrown and setSuccessResponseBody never stores the body.
			_openId = jsonObject.getString("openid");
			_fopenId = jsonObject.getString("fopenid");
		}
		
		public String getOpenId()
		{
			return _openId;
		}
		
		public String getFOpendId()
		{
			return _fopenId;
		}
		
	}
	
	@Override
	public String getCommandPath() 
	{
		return "/z/send_friend_hp";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException 
	{
		SendLifeResponseBody res = new SendLifeResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
