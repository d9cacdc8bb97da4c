/*
 * Claims a task award at "/z/recv_task_award" by sending a task category and id after the shared
 * user query. The reply refreshes diamonds, gold and hp. It also refreshes the daily and
 * achievement task lists, each a list of QuestInfo of id and progress, in the same format
 * OpenRandomBoxQuery parses. A missing key throws JSONException and no body is stored.
 */
package com.evrario.gnz.rpc.protocol;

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

public class QuestSubmitQuery extends RPCQuery
{
	public static class QuestSubmitRequestBody implements RequestBody
	{
		private int _category = 0;
		private int _questID = 0;
		public QuestSubmitRequestBody(int category, int questID)
		{
			_category = category;
			_questID = questID;
		}
		@Override
		public String genQueryString() {
			// For example, category 1 and quest 7 give "<user query>&eventtype=1&eventid=7".
			return SelfInfo.GetUserInfoQuery() + "&" + "eventtype=" + _category + "&" + "eventid=" + _questID;
		}
	}
	
	public static class QuestSubmitResponseBody extends ResponseBody
	{
		private int _diamond;
		private int _gold;
		private int _hp;	
		
		public int getHp(){
			return _hp;
		}
		public int getGold()
		{
			return _gold;
		}	
	
		public int getDiamond()
		{
			return _diamond;
		}	
		public List<QuestInfo> getDailyTaskInfo()
		{
			return _dailyTaskInfo;
		}
		public List<QuestInfo> getAchieveTaskInfo()
		{
			return _achieveTaskInfo;
		}
		/**
		 * These lists are declared after their getters but are only set by initContentFromJson.
		 * Before parsing, the getters return null.
		 */
		private List<QuestInfo> _dailyTaskInfo;
		private List<QuestInfo> _achieveTaskInfo;
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			_diamond = jsonObject.getInt("diamond");
			_gold=jsonObject.getInt("gold");
			_hp = jsonObject.getInt("hp");
			// Each task object's "count" is stored as the QuestInfo progress next to its id.
			JSONArray questArray = jsonObject.getJSONArray("today_task");
			_dailyTaskInfo  = new ArrayList<QuestInfo>();
			for (int i = 0; i < questArray.length(); i++)
			{
				int id = questArray.getJSONObject(i).getInt("id");
				int prog = questArray.getJSONObject(i).getInt("count");
				_dailyTaskInfo.add(new QuestInfo(id, prog));
			}
			// The achievement list is rebuilt from scratch on every parse, like the daily list, so
			// no entries carry over.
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
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
	{
		QuestSubmitResponseBody body = new QuestSubmitResponseBody();
		body.initFromJson(responseJsonObject);
		
		_responseBody = body;
	}
	
	@Override
	public String getCommandPath() {
		return "/z/recv_task_award";
	}
}
