/*
 * Builds the weapon-upgrade RPC, which names a weapon slot and a list of material item indices to
 * consume. The request body flattens that list into numbered query parameters. On success,
 * setSuccessResponseBody parses the reply into an UpgradeWeaponResponseBody holding the weapon's
 * new index, the new inventory items, the new weapon items, and daily and achievement task
 * progress, then stores it in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.quest.QuestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeWeaponQuery extends RPCQuery {

	@Override
	public String getCommandPath() {
		return "/z/weapon_upgrade";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		// The parsed body replaces _responseBody only after initFromJson completes without a
		// JSONException.
		UpgradeWeaponResponseBody successRR = new UpgradeWeaponResponseBody();
		successRR.initFromJson(responseJsonObject);
		this._responseBody = successRR;
	}

	// --------------------------------------------------------------------
	
	public static class UpgradeWeaponRequestBody implements RequestBody {

		// uid part
		@SuppressWarnings("unused")
		private String _openId, _openKey, _pf, _sig, _sessionKey;
		
		private int _weaponPosition;
		private int[] _materials;

		public UpgradeWeaponRequestBody(	String openID,
				String openKey, 
				String pf, 
				String sig,
				String sessionKey,
				int weaponPos,
				int[] materials)
		{
			this._openId = openID;
			this._openKey = openKey;
			this._pf = pf;
			this._sig = sig;
			this._sessionKey = sessionKey;
			this._weaponPosition = weaponPos;
			// The array reference is kept as-is, so any change the caller makes to it before
			// genQueryString runs shows up in the query. A null array fails with
			// NullPointerException when genQueryString reads its length.
			this._materials = materials;
		}
		
		@Override
		public String genQueryString() {
			
			String queryString = SelfInfo.GetUserInfoQuery();
			// indexcount tells the server how many itemindexN parameters follow. For example,
			// weaponPos 0 and materials {4, 9} produce
			// &weaponindex=0&indexcount=2&itemindex1=4&itemindex2=9, while an empty array sends
			// indexcount=0 and no item parameters.
			queryString += "&weaponindex=" + this._weaponPosition + 
						   "&indexcount=" + this._materials.length; 
			
			// material indices are numbered from 1
			for (int i=0; i<this._materials.length; i++)
			{
				queryString += "&itemindex" + (i+1) + "=" + this._materials[i];
			}
			
			return queryString;
		}
	}
	
	// --------------------------------------------------------------------
	
	public static class UpgradeWeaponResponseBody extends ResponseBody {
		
		private String _openId;
		private List<WXItemObject> _invItems;
		private List<WXItemObject> _bodySlotItems;
		private int _gold;
		private int _type;
		private int weaponNewIndex;
		private List<QuestInfo> _dailyTaskInfo;
		private List<QuestInfo> _achieveTaskInfo;
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {

			this._openId = jsonObject.getString("openid");
			// weaponindexchange is read first and is exposed through getWeaponNewIndex. Like every
			// key here it is required, and a missing key throws JSONException before the later
			// lists are built.
			this.weaponNewIndex = jsonObject.getInt("weaponindexchange");
			
			JSONArray itemArray = jsonObject.getJSONArray("new_items");
			_invItems = new ArrayList<WXItemObject>();
			
			// Each new_items element must carry id, count, level and exp, which are passed to
			// WXItemObject in that order. For example, {"id":11,"count":1,"level":2,"exp":40}
			// becomes WXItemObject(11, 1, 2, 40).
			for(int i=0; i<itemArray.length(); i++)
			{
				int item_id = itemArray.getJSONObject(i).getInt("id");
				int item_count = itemArray.getJSONObject(i).getInt("count");
				int item_level = itemArray.getJSONObject(i).getInt("level");
				int item_exp = itemArray.getJSONObject(i).getInt("exp");
				
				_invItems.add(new WXItemObject(item_id, item_count, item_level, item_exp));
			}
			
			// new_weapons uses the same four-field shape as new_items but fills _bodySlotItems,
			// which getBodySlotList returns.
			JSONArray bodyArray = jsonObject.getJSONArray("new_weapons");
			_bodySlotItems = new ArrayList<WXItemObject>();
			
			for(int i=0; i<bodyArray.length(); i++)
			{
				int item_id = bodyArray.getJSONObject(i).getInt("id");
				int item_count = bodyArray.getJSONObject(i).getInt("count");
				int item_level = bodyArray.getJSONObject(i).getInt("level");
				int item_exp = bodyArray.getJSONObject(i).getInt("exp");
				
				_bodySlotItems.add(new WXItemObject(item_id, item_count, item_level, item_exp));
			}
			
			// Daily and achievement task arrays use the same element shape, an object with id and
			// count, and each element becomes one QuestInfo. An empty array gives an empty list.
			JSONArray questArray = jsonObject.getJSONArray("today_task");
			this._dailyTaskInfo = new ArrayList<QuestInfo>();
			for (int i=0; i<questArray.length(); i++) {
				int id = questArray.getJSONObject(i).getInt("id");
				int prog = questArray.getJSONObject(i).getInt("count");
				this._dailyTaskInfo.add(new QuestInfo(id, prog));
			}
			
			JSONArray achieveArray = jsonObject.getJSONArray("achieve_task");
			this._achieveTaskInfo = new ArrayList<QuestInfo>();
			for (int i=0; i<achieveArray.length(); i++) {
				int id = achieveArray.getJSONObject(i).getInt("id");
				int prog = achieveArray.getJSONObject(i).getInt("count");
				this._achieveTaskInfo.add(new QuestInfo(id, prog));
			}
		}
		
		public List<WXItemObject> getInvItemList(){ return this._invItems; }
		
		public List<WXItemObject> getBodySlotList(){ return this._bodySlotItems; }
		
		public int getWeaponNewIndex(){ return this.weaponNewIndex; }
		
		public List<QuestInfo> getDailyTaskInfo(){ return this._dailyTaskInfo; }
		public List<QuestInfo> getAchieveTaskInfo(){ return this._achieveTaskInfo; }
	}
	
}
