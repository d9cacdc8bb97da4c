/*
 * Runs a diamond-paid one-armed-bandit spin on /z/onearm_bandit_by_diamond. The request carries
 * only the shared user-info query. SlotDiamondResponseBody reads the cost of this spin, the
 * diamonds won, the new diamond total, the remaining count and the next spin's cost.
 * setSuccessResponseBody parses the reply into that body and stores it in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SlotDiamondQuery extends RPCQuery
{

	public static class SlotDiamondRequestBody implements RequestBody
	{
		private String _openId = null;
		private String _openKey = null;
		private String _pf = null;
		private String _signature = null;
		private String _sessionKey = null;
		
		
		public SlotDiamondRequestBody(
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
			// No parameters follow the shared user-info query.
			String ret = SelfInfo.GetUserInfoQuery();
			return ret;
		}
	}


	public static class SlotDiamondResponseBody extends ResponseBody
	{
		private String _openId = null;
		private int _cost = 0;
		private int _gain = 0;
		private int _totalDiamond = 0;
		private int _restCount = 0;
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
		
		public int getTotalDiamond()
		{
			return _totalDiamond;
		}
		
		public long getRestCount()
		{
			return _restCount;
		}
		
		public int getNextCost()
		{
			return _nextCost;
		}
		
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException
		{
			// Keys map as follows: use_diamond to cost, get_diamond to gain, diamond to total,
			// rest_count to remaining count, and diamond_onearm_bandit_cost to next cost. All six
			// keys are required. A missing one throws JSONException partway through, and the
			// partly filled object is never stored.
			_openId = jsonObject.getString("openid");
			_cost = jsonObject.getInt("use_diamond");
			_gain = jsonObject.getInt("get_diamond");
			_totalDiamond = jsonObject.getInt("diamond");
			_restCount = jsonObject.getInt("rest_count");
			_nextCost = jsonObject.getInt("diamond_onearm_bandit_cost");
		}
		
	}



	@Override
	public String getCommandPath() 
	{
		return "/z/onearm_bandit_by_diamond";
	}
	
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
	{
		SlotDiamondResponseBody res = new SlotDiamondResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
