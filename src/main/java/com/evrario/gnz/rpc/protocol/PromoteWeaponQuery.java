/*
 * Sends a weapon promotion request to "/z/weapon_advance" with a weapon index appended to the
 * shared user query. The reply gives the index the server reports as changed, plus two item lists.
 * The new inventory items come from "new_items" and the body slot items from "new_weapons". Both
 * lists use the same four-key element format, and any missing key aborts parsing with
 * JSONException.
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

public class PromoteWeaponQuery extends RPCQuery
{
	public static class PromoteWeaponRequestBody implements RequestBody
	{
		@SuppressWarnings("unused")
		private String _openId;
		@SuppressWarnings("unused")
		private String _sessionKey;
		@SuppressWarnings("unused")
		private String _openKey;
		@SuppressWarnings("unused")
		private String _pf;
		@SuppressWarnings("unused")
		private String _sig;
		private int _weaponPosition;
		
		public PromoteWeaponRequestBody(int weaponPos) 
		{	
			this._weaponPosition=weaponPos ;
			
		}
		
		@Override
		public String genQueryString() {
			// Only the weapon index is added to the user query. For example, position 3 gives
			// "<user query>&weaponindex=3".
			return SelfInfo.GetUserInfoQuery() + "&weaponindex=" + _weaponPosition; 
		}
	}
	

public static class PromoteWeaponResponseBody extends ResponseBody
{
	private String _openId;
	private int promoteWeaponPosition;
	private List<WXItemObject> _invItems;
	private List<WXItemObject> _bodySlotItems;
	private int _type;
	private int _gold;
	
	public List<WXItemObject> getInvItemList()
	{
		return _invItems;
	}
	
	public List<WXItemObject> getBodySlotList()
	{
		return _bodySlotItems;
	}
	
	public int getPromoteWeaponPosition(){return promoteWeaponPosition;}
	

	@Override
	protected void initContentFromJson(JSONObject jsonObject)
			throws JSONException 
	{
		_openId = jsonObject.getString("openid");
		// This index is read from the reply and is not compared with the index sent in the
		// request. getPromoteWeaponPosition returns the server's value.
		promoteWeaponPosition = jsonObject.getInt("weaponindexchange");
		
		// Each element of "new_items" needs id, count, level and exp. An empty array yields an
		// empty list.
		JSONArray itemArray = jsonObject.getJSONArray("new_items");	
		_invItems = new ArrayList<WXItemObject>();
		for (int i =0; i<itemArray.length(); i++)
		{
			int id = itemArray.getJSONObject(i).getInt("id");
			int count = itemArray.getJSONObject(i).getInt("count");
			int level = itemArray.getJSONObject(i).getInt("level");
			int exp = itemArray.getJSONObject(i).getInt("exp");
			_invItems.add(new WXItemObject(id, count, level, exp));
		}
		
		// "new_weapons" is parsed exactly like "new_items" but is kept apart, and getBodySlotList
		// returns it.
		JSONArray bodyArray = jsonObject.getJSONArray("new_weapons");
		_bodySlotItems = new ArrayList<WXItemObject>();
		for (int i =0; i<bodyArray.length(); i++)
		{
			int id = bodyArray.getJSONObject(i).getInt("id");
			int count = bodyArray.getJSONObject(i).getInt("count");
			int level = bodyArray.getJSONObject(i).getInt("level");
			int exp = bodyArray.getJSONObject(i).getInt("exp");
			_bodySlotItems.add(new WXItemObject(id, count, level, exp));
		}		
		
	}


	}

	
	@Override
	public String getCommandPath() {
		return "/z/weapon_advance";
	}	
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
	{
		PromoteWeaponResponseBody res = new PromoteWeaponResponseBody();
		res.initFromJson(responseJsonObject);
		
		// _responseBody is assigned only after both arrays have parsed. A failure leaves the
		// earlier body in place.
		_responseBody = res;
	}

}
