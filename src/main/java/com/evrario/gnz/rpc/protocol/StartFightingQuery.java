/*
 * Builds the start-fight RPC by supplying its command path, a request body that turns fight
 * parameters into a URL query string, and a response body that reads the server's JSON reply into
 * typed fields. A caller makes a StartFightRequestBody for the outgoing query. On a successful
 * reply, setSuccessResponseBody parses the JSON into a StartFightResponseBody and stores it in the
 * inherited _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class StartFightingQuery extends RPCQuery {

	@Override
	public String getCommandPath() {
		return "/z/start_fight";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {

		// The body is parsed before it is stored. If initFromJson throws a JSONException,
		// _responseBody keeps its earlier value and the exception goes to the caller.
		StartFightResponseBody successRR = new StartFightResponseBody();
		successRR.initFromJson(responseJsonObject);
		this._responseBody = successRR;
	}

	// --------------------------------------------------------------------
	
	public static class StartFightRequestBody implements RequestBody {

		// uid part
		@SuppressWarnings("unused")
		private String _openId, _openKey, _pf, _signature, _sessionKey;
		// fight part
		private int _optype, _levelId, _diffi;
		
		public StartFightRequestBody(	String openID,
										String openKey, 
										String pf, 
										String sig,
										String sessionKey,
										int opType,
										int levelId,
										int diffi)
		{
			this._openId = openID;
			this._openKey = openKey;
			this._pf = pf;
			this._signature = sig;
			this._sessionKey = sessionKey;
			this._optype = opType;
			this._levelId = levelId;
			this._diffi = diffi;
		}

		@Override
		public String genQueryString() {
			
			// Of the constructor arguments, only opType, levelId and diffi are read here, and
			// diffi is sent under the key star. For example, opType 1, levelId 12 and diffi 3
			// append &optype=1&levelid=12&star=3 to the user-info prefix.
			String queryString = SelfInfo.GetUserInfoQuery() + 
								 "&" + 
								 "optype=" + _optype +
								 "&" +
								 "levelid=" + _levelId +
								 "&" +
								 "star=" + _diffi;
			
			return queryString;
		}
		
		
	}
	
	// --------------------------------------------------------------------
	
	public static class StartFightResponseBody extends ResponseBody {

		// content
		private String _openId;
		private int _sequenceNo;
		private int _gold;
		private int _levelId;
		private int _hp;
		private int _opType;
		private int _difficulty;
		private long _hpLastTime;
		
		public String getOpenId(){ return _openId; }
		
		public int getSequenceNo(){ return _sequenceNo; }

		public int getDifficulty(){ return _difficulty; }
		
		public int getGold(){ return _gold; }
		
		public int getLevelID(){ return _levelId; }
		
		public int getOpType(){ return _opType; }
		
		public int getHP(){ return _hp; }
		
		public long getHPLastTime(){ return _hpLastTime; }
		
		/**
		 * Each key is read with org.json's strict getters, so a missing key or a non-numeric value
		 * throws JSONException and leaves the remaining fields unset. hp_last_time is read as a
		 * long.
		 */
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
			
			this._openId = jsonObject.getString("openid");
			this._opType = jsonObject.getInt("optype");
			this._sequenceNo = jsonObject.getInt("seq");
			this._gold = jsonObject.getInt("gold");
			this._levelId = jsonObject.getInt("levelid");
			this._hp = jsonObject.getInt("hp");
			this._hpLastTime = jsonObject.getLong("hp_last_time");
			this._difficulty = jsonObject.getInt("difficulty");
		}
	}

}
