/*
 * Sends a hero weapon change to the /z/new_change_weapon endpoint and reads back two lists of
 * changed items. The request body builds a query string from the shared user-info query plus an
 * inventory index and a body slot index. On a successful reply, setSuccessResponseBody turns the
 * JSON into a response body. That body holds one item list built from new_items and one built from
 * new_weapons.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeHeroWeaponQuery extends RPCQuery {
	public static class ChangeHeroWeaponRequestBody implements RequestBody {
		private String _openId;
		private String _openKey;
		private String _pf;
		private String _sig;
		private String _sessionKey;
		private int    _invIndex;
		private int    _bodySlotIndex;
		private int    _gunId;
		
		/**
		 * Only the two indexes reach the query string. The bodygen argument is stored as the body
		 * slot index and sent as useweaponindex.
		 */
		public ChangeHeroWeaponRequestBody( String openID, String openKey, 
				                          String pf, String sig,
				                          String sessionKey, int invIndex, int bodygen ){
			_openId     = openID;
			_openKey    = openKey;
			_pf         = pf;
			_sig        = sig;
			_sessionKey = sessionKey;
			_invIndex   = invIndex;
			_bodySlotIndex = bodygen;
		}
		@Override
		public String genQueryString() {
			StringBuilder sb = new StringBuilder();
			// The user identity part comes from SelfInfo.GetUserInfoQuery(), not from the stored
			// fields. For example, invIndex 3 and bodygen 1 give "<user
			// info>&itembagindex=3&useweaponindex=1".
			sb.append(SelfInfo.GetUserInfoQuery()).append("&").append("itembagindex=").append(_invIndex).
			append("&").append("useweaponindex=").append(_bodySlotIndex);
			return sb.toString();
		}
		
	}
	
	public static class ChangeHeroWeaponResponseBody extends ResponseBody {
		private String     _openId;
		private List<WXItemObject>    _invItems;
		private List<WXItemObject>    _bodySlotItems;
		
		private String     _msg;
		
		@Override
		protected void initContentFromJson( JSONObject jsonObject ) throws JSONException{
			_openId = jsonObject.getString("openid");
			JSONArray itemArray = jsonObject.getJSONArray("new_items");
			_invItems = new ArrayList<WXItemObject>();
			int id;
			int count;
			int level;
			int exp;
			for (int i = 0; i < itemArray.length(); i++) {
				id = itemArray.getJSONObject(i).getInt("id");
				count = itemArray.getJSONObject(i).getInt("count");
				level = itemArray.getJSONObject(i).getInt("level");
				exp = itemArray.getJSONObject(i).getInt("exp");
				_invItems.add(new WXItemObject(id, count, level, exp));
			}
			
			// The same locals are reused for the weapon array, which is read in the same id,
			// count, level, exp order as the item array.
			itemArray = jsonObject.getJSONArray("new_weapons");
			_bodySlotItems = new ArrayList<WXItemObject>();
			for (int i = 0; i < itemArray.length(); i++) {
				id = itemArray.getJSONObject(i).getInt("id");
				count = itemArray.getJSONObject(i).getInt("count");
				level = itemArray.getJSONObject(i).getInt("level");
				exp = itemArray.getJSONObject(i).getInt("exp");
				_bodySlotItems.add(new WXItemObject(id, count, level, exp));
			}
			
		}
		
		public String getMsg(){
			return _msg;
		}

		public List<WXItemObject> getInvItemList() {
			return _invItems;
		}

		public List<WXItemObject> getBodySlotList() {
			return _bodySlotItems;
		}
		
		
		
		
	}

	@Override
	public String getCommandPath() {
		return "/z/new_change_weapon";
	}
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		ChangeHeroWeaponResponseBody res = new ChangeHeroWeaponResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}
}
