/*
 * Runs a gold-paid one-armed-bandit spin on /z/onearm_bandit_by_gold. It works like the diamond
 * version, except that the reply has a cooldown time instead of a remaining count.
 * setSuccessResponseBody parses the reply into a SlotGoldResponseBody and stores it in
 * _responseBody, from which callers read cost, gain, new gold total, cooldown and next cost.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SlotGoldQuery extends RPCQuery
{

	public static class SlotGoldRequestBody implements RequestBody
	{
		private String _openId = null;
		private String _openKey = null;
		private String _pf = null;
		private String _signature = null;
		private String _sessionKey = null;
		
		
		public SlotGoldRequestBody(
			String openId
				, String openKey
				, String pf
				, String signature
				, String sessionKey) 
		{
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_signature = signature;
			_sessionKey = sessionKey;
		}
		
		
		@Override
		public String genQueryString() 
		{
			// Only the shared user-info query is sent.
			String ret = SelfInfo.GetUserInfoQuery();
			return ret;
		}
	}


	public static class SlotGoldResponseBody extends ResponseBody
	{
		private String _openId = null;
		private int _cost = 0;
		private int _gain = 0;
		private int _totalGold = 0;
		private long _cdTime = 0;
		private int _nextCost = 0;
		
		public String getOpenId()
		{
			return _openId;
		}
		
		public int getCost()
		{
			return _cost;
		}
		
		public int getGain()
		{
			return _gain;
		}
		
		public int getTotalGold()
		{
			return _totalGold;
		}
		
		public long getCDTime()
		{
			return _cdTime;
		}
		
		public int getNextCost()
		{
			return _nextCost;
		}
		
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException
		{
			// Keys map as follows: use_gold to cost, get_gold to gain, gold to total, rest_time to
			// the cooldown returned by getCDTime, and gold_onearm_bandit_cost to next cost.
			// rest_time is read as an int and widened into the long field. Any missing key throws
			// JSONException and the body is not stored.
			_openId = jsonObject.getString("openid");
			_cost = jsonObject.getInt("use_gold");
			_gain = jsonObject.getInt("get_gold");
			_totalGold = jsonObject.getInt("gold");
			_cdTime = jsonObject.getInt("rest_time");
			_nextCost = jsonObject.getInt("gold_onearm_bandit_cost");
		}
		
	}



	@Override
	public String getCommandPath() 
	{
		return "/z/onearm_bandit_by_gold";
	}
	
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
	{
		SlotGoldResponseBody res = new SlotGoldResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
