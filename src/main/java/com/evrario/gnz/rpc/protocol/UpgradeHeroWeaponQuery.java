/*
 * Builds the upgrade-hero-weapon RPC, which sends a type, an id and a target level and then parses
 * the server's reply. A successful reply goes to setSuccessResponseBody. That method fills an
 * UpgradeHeroWeaponResponseBody with gold, the upgraded type, id and level, and achievement-task
 * progress, then stores it in _responseBody.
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

public class UpgradeHeroWeaponQuery extends RPCQuery {

	@Override
	public String getCommandPath() {
		return "/z/upgrade_hero_weapon";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		// The response is stored only after initFromJson returns, so a failed parse does not
		// replace _responseBody.
		UpgradeHeroWeaponResponseBody successRR = new UpgradeHeroWeaponResponseBody();
		successRR.initFromJson(responseJsonObject);
		this._responseBody = successRR;
	}

	// --------------------------------------------------------------------
	
	public static class UpgradeHeroWeaponRequestBody implements RequestBody {

		// uid part
		@SuppressWarnings("unused")
		private String _openId, _openKey, _pf, _sig, _sessionKey;
		
		private int _type;
		private int _id;
		private int _level;

		public UpgradeHeroWeaponRequestBody(	String openID,
				String openKey, 
				String pf, 
				String sig,
				String sessionKey,
				int type,
				int id,
				int level)
		{
			this._openId = openID;
			this._openKey = openKey;
			this._pf = pf;
			this._sig = sig;
			this._sessionKey = sessionKey;
			this._type = type;
			this._id = id;
			this._level = level;
		}
		
		@Override
		public String genQueryString() {
			// type and id are passed through RPCUtil.URLEncode, but level is concatenated
			// directly. For type 1, id 4 and level 10, the prefix is followed by the encoded type
			// and id and then &level=10.
			String queryString = SelfInfo.GetUserInfoQuery();
			queryString += "&type=" + RPCUtil.URLEncode(_type);
			queryString += "&id=" + RPCUtil.URLEncode(_id);
			queryString += "&level=" + _level;
			return queryString;
		}
	}
	
	// --------------------------------------------------------------------
	
	public static class UpgradeHeroWeaponResponseBody extends ResponseBody {
		
		private String _openId;
		private int _gold;
		private int _type;
		private int _id;
		private int _level;
		private String _msg;
		private List<QuestInfo> _achieveTaskInfo;
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {

			// The strict org.json getters throw JSONException on the first missing or non-numeric
			// key. Fields parsed before that key keep their values.
			this._openId = jsonObject.getString("openid");
			this._gold = jsonObject.getInt("gold");
			this._type = jsonObject.getInt("type");
			this._id = jsonObject.getInt("id");
			this._level = jsonObject.getInt("level");
			
			JSONArray achieveArray = jsonObject.getJSONArray("achieve_task");
			this._achieveTaskInfo = new ArrayList<QuestInfo>();
			// Each achieve_task element supplies id and count for a QuestInfo. An empty array
			// produces an empty list, and a missing array throws before the list is created.
			for (int i=0; i<achieveArray.length(); i++) {
				int id = achieveArray.getJSONObject(i).getInt("id");
				int prog = achieveArray.getJSONObject(i).getInt("count");
				this._achieveTaskInfo.add(new QuestInfo(id, prog));
			}
		}
		
		public String getMsg(){ return this._msg; }
		
		public int getGold(){ return _gold; }
		public int getLevel(){ return _level; }
		
		public List<QuestInfo> getAchieveTaskInfo(){ return this._achieveTaskInfo; }
	}
	
}
