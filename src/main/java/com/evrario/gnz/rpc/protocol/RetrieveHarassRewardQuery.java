/*
 * Collects the gold left by visitors at "/z/get_visit_gold". The request sends only the shared
 * user query from SelfInfo. The reply yields the openid, the gold just collected, the new gold
 * total, and a list of recent visitors. Each visitor entry is parsed by
 * HarassingFriendInfo.initFromJson.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.HarassingFriendInfo;
import com.evrario.gnz.tencent.SelfInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RetrieveHarassRewardQuery extends RPCQuery
{
	public static class RetrieveHarassRewardRequestBody implements RequestBody
	{
		@SuppressWarnings("unused")
		private String _openId;
		@SuppressWarnings("unused")
		private String _openKey;
		@SuppressWarnings("unused")
		private String _pf;
		@SuppressWarnings("unused")
		private String _sig;
		@SuppressWarnings("unused")
		private String _sessionKey;
		
		public RetrieveHarassRewardRequestBody(String openId,
							   		     		   String openKey,
							   		     		   String pf,
							   		     		   String signature,
							   		     		   String sessionKey)
		{
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = signature;
			_sessionKey = sessionKey;
		}
		
		@Override
		public String genQueryString() 
		{
			// Only SelfInfo's query is sent. The values passed to the constructor do not appear in
			// the query string.
			return SelfInfo.GetUserInfoQuery();
		}	
	}
	
	public static class RetrieveHarassRewardResponseBody extends ResponseBody
	{
		private String _openId;
		private int    _harassGold;
		private int    _totalGold;
		private List<HarassingFriendInfo> _harassingFriendInfo;
		
		public RetrieveHarassRewardResponseBody()
		{
			// The list is created here rather than in initContentFromJson, so
			// getHarassingFriendInfo is never null. Parsing appends to it, and if a visitor entry
			// fails, the entries already parsed remain.
			_harassingFriendInfo = new ArrayList<HarassingFriendInfo>();
		}
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			_openId = jsonObject.getString("openid");
			// "get_visit_gold" is the amount collected by this call, while "gold" is the total
			// afterwards. For example, a reply with 50 and 1200 means 50 was added to give 1200.
			_harassGold = jsonObject.getInt("get_visit_gold");
			_totalGold = jsonObject.getInt("gold");
			JSONArray harassingFriends = jsonObject.getJSONArray("last_visitor");
			for (int i = 0; i < harassingFriends.length(); i++)
			{
				HarassingFriendInfo harassingFriendInfo = new HarassingFriendInfo();
				// Each element of "last_visitor" must be an object. getJSONObject throws
				// JSONException otherwise.
				harassingFriendInfo.initFromJson(harassingFriends.getJSONObject(i));
				
				_harassingFriendInfo.add(harassingFriendInfo);
			}
		}
		
		public String getOpenId()
		{
			return _openId;
		}
		
		public int getHarassGold()
		{
			return _harassGold;
		}
		
		public int getTotalGold()
		{
			return _totalGold;
		}
		
		public List<HarassingFriendInfo> getHarassingFriendInfo()
		{
			return _harassingFriendInfo;
		}
	}
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException 
	{
		RetrieveHarassRewardResponseBody body = new RetrieveHarassRewardResponseBody();
		body.initFromJson(responseJsonObject);
		
		// The body is stored only after every visitor has parsed.
		_responseBody = body;
	}
	
	@Override
	public String getCommandPath() {
		return "/z/get_visit_gold";
	}
}
