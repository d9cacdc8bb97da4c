/*
 * Builds the request and parses the reply for opening random boxes at "/z/open_rand_baby". The
 * request body appends a box id and count to the shared user query from SelfInfo. On success,
 * setSuccessResponseBody creates a response body and fills it through initFromJson. The body reads
 * diamonds, new items, award ids and daily and achievement quest progress. While parsing, it also
 * pushes box status into WXRandomBox's static state, so reading the reply changes shared state as
 * well as the returned body.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.data.quest.QuestInfo;
import com.evrario.gnz.wechat.ui.box.WXRandomBox;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OpenRandomBoxQuery extends RPCQuery
{
	public static class OpenRandomBoxQueryRequestBody implements RequestBody
	{	
		private int _boxID = 0;
		private int _boxCount = 0;
		
		public OpenRandomBoxQueryRequestBody(int boxID, int boxCount)
		{
			_boxID = boxID;
			_boxCount = boxCount;
		}
		
		@Override
		public String genQueryString() {
			// Both values are ints, so they need no URL encoding. For example, box 2 with count 1
			// gives "<user query>&babyid=2&babycount=1".
			return SelfInfo.GetUserInfoQuery() + "&" + "babyid=" + _boxID + "&" + "babycount=" + _boxCount;
		}
	}
	
	public static class OpenRandomBoxQueryResponseBody extends ResponseBody
	{
		private List<WXItemObject> _invItems;
		private int _diamond;
		private List<Integer> _awardtemIDs;
		private List<QuestInfo> _dailyTaskInfo;
		private List<QuestInfo> _achieveTaskInfo;		
		
		public List<WXItemObject> getInventoryItems()
		{
			return _invItems;
		}
		
		public int getDiamond()
		{
			return _diamond;
		}
		
		public List<Integer> getAwardList()
		{
			return _awardtemIDs;
		}
		
		public List<QuestInfo> getDailyTaskInfo()
		{
			return _dailyTaskInfo;
		}
		public List<QuestInfo> getAchieveTaskInfo()
		{
			return _achieveTaskInfo;
		}
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			// Every key in this method is read with getInt or getJSONArray, so each one is
			// required. A missing key throws JSONException and stops parsing, leaving later fields
			// null.
			_diamond = jsonObject.getInt("diamond");
			
			JSONArray itemArray = jsonObject.getJSONArray("new_items");
			// Each element of "new_items" must carry id, count, level and exp. An empty array
			// gives an empty list, not null.
			_invItems = new ArrayList<WXItemObject>();
			for (int i =0; i<itemArray.length(); i++)
			{
				int id = itemArray.getJSONObject(i).getInt("id");
				int count = itemArray.getJSONObject(i).getInt("count");
				int level = itemArray.getJSONObject(i).getInt("level");
				int exp = itemArray.getJSONObject(i).getInt("exp");
				_invItems.add(new WXItemObject(id, count, level, exp));
			}
			// Box entries are not kept in the body. They go straight to WXRandomBox, and this
			// happens before the award and quest arrays are read. If one of those arrays is
			// missing, the box status has already changed when the exception escapes.
			JSONArray boxArray = jsonObject.getJSONArray("randbaby");
			for(int i =0; i < boxArray.length(); i++)
			{
				int boxID = boxArray.getJSONObject(i).getInt("babyid");
				int boxCount = boxArray.getJSONObject(i).getInt("babycount");
				int freeTime =  boxArray.getJSONObject(i).getInt("babytime");
				// Only entries with a box id below 4 are forwarded. For example, ids 0 to 3 update
				// WXRandomBox, while an entry with id 4 is read and then ignored.
				if(boxID<4){
				WXRandomBox.setBoxStatus(boxID, boxCount, freeTime);
				}
			}
			
			// "getitemids" is a flat array of ints, not objects, so each element is read with
			// getInt directly.
			JSONArray awardArray = jsonObject.getJSONArray("getitemids");
			_awardtemIDs = new ArrayList<Integer>();
			for (int i = 0; i < awardArray.length(); i++ )
			{
				int itemID = awardArray.getInt(i);
				_awardtemIDs.add(itemID);
			}
			
			// Daily and achievement tasks share one format: each object's id and its "count"
			// become a QuestInfo of id and progress.
			JSONArray questArray = jsonObject.getJSONArray("today_task");
			_dailyTaskInfo  = new ArrayList<QuestInfo>();
			for (int i = 0; i < questArray.length(); i++)
			{
				int id = questArray.getJSONObject(i).getInt("id");
				int prog = questArray.getJSONObject(i).getInt("count");
				_dailyTaskInfo.add(new QuestInfo(id, prog));
			}
			JSONArray achieveArray = jsonObject.getJSONArray("achieve_task");
			_achieveTaskInfo = new ArrayList<QuestInfo>();
			for (int i = 0; i < achieveArray.length(); i++)
			{
				int id = achieveArray.getJSONObject(i).getInt("id");
				int prog = achieveArray.getJSONObject(i).getInt("count");
				_achieveTaskInfo.add(new QuestInfo(id,prog));
			}
			
		}
	}
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		OpenRandomBoxQueryResponseBody body = new OpenRandomBoxQueryResponseBody();
		body.initFromJson(responseJsonObject);
		
		// The body is stored only after parsing has succeeded. If a JSONException is thrown,
		// _responseBody keeps whatever it held before.
		_responseBody = body;
	}

	@Override
	public String getCommandPath() {
		return "/z/open_rand_baby";
	}
}
