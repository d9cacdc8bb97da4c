/*
 * Revives the player in a fight at "/z/relive_fight" by sending a sequence number after the shared
 * user query. The reply gives the openid and the updated diamond and gold counts. The getters
 * return null or 0 until initFromJson has run.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ReviveQuery extends RPCQuery
{
	public static class ReviveRequestBody implements RequestBody
	{
		@SuppressWarnings("unused")
		private String _openId;
		@SuppressWarnings("unused")
		private String _openKey;
		@SuppressWarnings("unused")
		private String _pf;
		@SuppressWarnings("unused")
		private String _signature;
		@SuppressWarnings("unused")
		private String _sessionKey;
		private int _sequenceNo;
		
		public ReviveRequestBody(String openId,
				   					String openKey,
				   					String pf,
				   					String signature,
				   					String sessionKey,
				   					int sequenceNo)
		{
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_signature = signature;
			_sessionKey = sessionKey;
			_sequenceNo = sequenceNo;
		}

		@Override
		public String genQueryString() 
		{
			// Only the sequence number is added to the user query. For example, sequence 3 gives
			// "<user query>&seq=3".
			return SelfInfo.GetUserInfoQuery() + "&" + "seq=" +_sequenceNo;
		}
	}
	
	public static class ReviveResponseBody extends ResponseBody
	{
		private String _openId;
		private int    _gold;
		private int    _diamond;
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			// All three keys are required, and a missing one throws JSONException before the body
			// is stored.
			_openId = jsonObject.getString("openid");
			_diamond = jsonObject.getInt("diamond");
			_gold = jsonObject.getInt("gold");
		}
		
		public String getOpenId()
		{
			return _openId;
		}
		
		public int getGold()
		{
			return _gold;
		}
		
		public int getDiamond()
		{
			return _diamond;
		}
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException 
	{
		ReviveResponseBody body = new ReviveResponseBody();
		body.initFromJson(responseJsonObject);
		
		// The body replaces _responseBody only after a successful parse.
		_responseBody = body;
	}

	@Override
	public String getCommandPath() {
		return "/z/relive_fight";
	}
}
