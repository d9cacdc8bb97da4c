/*
 * Builds the unlock-hero-weapon RPC from a command path, a request body that encodes a type and an
 * id into a query string, and a response body that parses the reply. A successful reply is handed
 * to setSuccessResponseBody. That method fills an UnlockHeroWeaponResponseBody with the resulting
 * currencies, the unlocked type and id, and the progress of achievement tasks, then stores it in
 * _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.quest.QuestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UnlockHeroWeaponQuery extends RPCQuery {

	@Override
	public String getCommandPath() {
		return "/z/unlock_hero_weapon";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		// Parsing comes before the assignment, so a JSONException leaves _responseBody unchanged.
		UnlockHeroWeaponResponseBody successRR = new UnlockHeroWeaponResponseBody();
		successRR.initFromJson(responseJsonObject);
		this._responseBody = successRR;
	}

	// --------------------------------------------------------------------
	
	public static class UnlockHeroWeaponRequestBody implements RequestBody {

		// uid part
		@SuppressWarnings("unused")
		private String _openId, _openKey, _pf, _sig, _sessionKey;
		
		private int _type;
		private int _id;

		public UnlockHeroWeaponRequestBody(	String openID,
				String openKey, 
				String pf, 
				String sig,
				String sessionKey,
				int type,
				int id)
		{
			this._openId = openID;
			this._openKey = openKey;
			this._pf = pf;
			this._sig = sig;
			this._sessionKey = sessionKey;
			this._type = type;
			this._id = id;
		}
		
		@Override
		public String genQueryString() {
			// The query is the user-info prefix followed by type and id, each passed through
			// RPCUtil.URLEncode. With type 2 and id 5, the result is the prefix plus "&type=" +
			// URLEncode(2) + "&id=" + URLEncode(5).
			String queryString = SelfInfo.GetUserInfoQuery();
			queryString += "&type=" + RPCUtil.URLEncode(_type);
			queryString += "&id=" + RPCUtil.URLEncode(_id);
			return queryString;
		}
	}
	
	// --------------------------------------------------------------------
	
	public static class UnlockHeroWeaponResponseBody extends ResponseBody {
		
		private String _openId;
		private int _gold;
		private int _diamond;
		private int _type;
		private int _id;
		private String _msg;
		private List<QuestInfo> _achieveTaskInfo;
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {

			// Every key, including achieve_task, is required. A missing key throws JSONException
			// partway through, and the fields read before it stay set.
			this._openId = jsonObject.getString("openid");
			
			this._gold = jsonObject.getInt("gold");
			this._diamond = jsonObject.getInt("diamond");
			
			this._type = jsonObject.getInt("type");
			this._id = jsonObject.getInt("id");
			
			JSONArray achieveArray = jsonObject.getJSONArray("achieve_task");
			this._achieveTaskInfo = new ArrayList<QuestInfo>();
			// Each element must be an object with id and count, and becomes QuestInfo(id, count).
			// For example, [{"id":7,"count":3}] yields one QuestInfo(7, 3), and an empty array
			// yields an empty list rather than null.
			for (int i=0; i<achieveArray.length(); i++) {
				int id = achieveArray.getJSONObject(i).getInt("id");
				int prog = achieveArray.getJSONObject(i).getInt("count");
				this._achieveTaskInfo.add(new QuestInfo(id, prog));
			}
		}
		
		public String getMsg(){ return this._msg; }
		
		public int getGold(){ return _gold; }
		public int getDiamond(){ return _diamond; }
		
		public List<QuestInfo> getAchieveTaskInfo(){ return this._achieveTaskInfo; }
	}
	
}
