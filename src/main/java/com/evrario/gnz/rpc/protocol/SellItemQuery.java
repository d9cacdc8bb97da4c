/*
 * Sends a sell request for one inventory slot and parses the inventory and gold that come back.
 * SellItemRequestBody appends the bag index and item count to the shared user-info query, and
 * getCommandPath supplies the sell path. setSuccessResponseBody builds a SellItemResponseBody from
 * the reply and stores it in _responseBody for the caller.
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

public class SellItemQuery extends RPCQuery 
{

	public static class SellItemRequestBody implements RequestBody
	{
		private int _itemPosition = 0;
		private int _itemCount = 0;
		
		public SellItemRequestBody(int itemPos, int itemCount)
		{
			_itemPosition = itemPos;
			_itemCount = itemCount;
		}
		
		
		/**
		 * Both numbers are written in decimal without URL encoding. For example, slot 3 and count
		 * 2 give the user-info query followed by &bagindex=3&bagitemcount=2.
		 */
		@Override
		public String genQueryString() 
		{
			String ret = SelfInfo.GetUserInfoQuery()	
					+ "&bagindex=" + _itemPosition
					+ "&bagitemcount=" + _itemCount
					;

			return ret;
		}
		
	}
	
	public static class SellItemResponseBody extends ResponseBody
	{
		private int _gold = 0;
		private List<WXItemObject> _invItems = null;
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)	throws JSONException 
		{
			// new_items is read before gold. If that array is missing, the exception comes before
			// _invItems is created, so getInvItemList keeps returning null.
			JSONArray itemArray = jsonObject.getJSONArray("new_items");
	
			_invItems = new ArrayList<WXItemObject>();
			// Each entry must carry integer id, count, level and exp. An empty array yields an
			// empty list, not null.
			for (int i = 0; i < itemArray.length(); i++)
			{
				int id = itemArray.getJSONObject(i).getInt("id");
				int count = itemArray.getJSONObject(i).getInt("count");
				int level = itemArray.getJSONObject(i).getInt("level");
				int exp = itemArray.getJSONObject(i).getInt("exp");
				_invItems.add(new WXItemObject(id, count, level, exp));
			}
			
			_gold = jsonObject.getInt("gold");
		}
		
		public List<WXItemObject> getInvItemList()
		{
			return _invItems;
		}
		
		public int getGold()
		{
			return _gold;
		}
	}
	
	
	@Override
	public String getCommandPath() 
	{
		return "/z/sell_bag_item";
	}

	
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException 
	{
		SellItemResponseBody res = new SellItemResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
