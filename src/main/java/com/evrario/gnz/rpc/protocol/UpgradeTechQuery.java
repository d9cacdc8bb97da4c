/*
 * Builds the skill-upgrade RPC, whose request carries one skill id and whose reply reports gold,
 * every skill level, and daily and achievement task progress. setSuccessResponseBody parses a
 * successful reply into an UpgradeTechResponseBody and stores it in _responseBody.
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

public class UpgradeTechQuery extends RPCQuery {

	@Override
	public String getCommandPath() {
		return "/z/skill_upgrade";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {

		// Parsing runs before the assignment, so a JSONException leaves the previous _responseBody
		// in place.
		UpgradeTechResponseBody successRR = new UpgradeTechResponseBody();
		successRR.initFromJson(responseJsonObject);
		this._responseBody = successRR;
	}
	
	// --------------------------------------------------------------------
	
	public static class UpgradeTechRequestBody implements RequestBody { 

		private int _techID;
		
		public UpgradeTechRequestBody(int techID)
		{
			_techID = techID;
		}

		@Override
		public String genQueryString() {
			
			// The tech id goes out under the key skillid. For example, techID 8 appends &skillid=8
			// to the user-info prefix.
			String queryString = SelfInfo.GetUserInfoQuery() + 
					 			 "&" + 
								 "skillid=" + _techID;
			return queryString;
		}		
	}

	// --------------------------------------------------------------------
	
	public static class UpgradeTechResponseBody extends ResponseBody {

		private List<int[]> _techInfo;
		private int _gold;
		private List<QuestInfo> _dailyTaskInfo;
		private List<QuestInfo> _achieveTaskInfo;
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException {

			// The keys gold, skills, today_task and achieve_task are read in that order. The first
			// missing key throws JSONException and leaves the later lists unset.
			this._gold = jsonObject.getInt("gold");
			
			JSONArray itemArray = jsonObject.getJSONArray("skills");
			_techInfo = new ArrayList<int[]>();		
			for(int i=0; i<itemArray.length(); i++)
			{
				int id = itemArray.getJSONObject(i).getInt("skillid");
				int level = itemArray.getJSONObject(i).getInt("skilllevel");
				
				// Each skill becomes a two-element array with index 0 holding the skill id and
				// index 1 holding its level. For example, {"skillid":3,"skilllevel":5} becomes {3,
				// 5}.
				_techInfo.add(new int[]{id, level});
			}
			
			JSONArray questArray = jsonObject.getJSONArray("today_task");
			_dailyTaskInfo = new ArrayList<QuestInfo>();
			for (int i=0; i<questArray.length(); i++)
			{
				// Daily and achievement tasks use the same element shape, an object with id and
				// count, and each becomes one QuestInfo.
				int id = questArray.getJSONObject(i).getInt("id");
				int prog = questArray.getJSONObject(i).getInt("count");
				_dailyTaskInfo.add(new QuestInfo(id, prog));
			}
			
			JSONArray achieveArray = jsonObject.getJSONArray("achieve_task");
			_achieveTaskInfo = new ArrayList<QuestInfo>();
			for (int i=0; i<achieveArray.length(); i++)
			{
				int id = achieveArray.getJSONObject(i).getInt("id");
				int prog = achieveArray.getJSONObject(i).getInt("count");
				_achieveTaskInfo.add(new QuestInfo(id, prog));
			}
		}
		
		public List<int[]> getTechInfo(){ return this._techInfo; }
		
		public int getGold(){ return _gold; } 
		
		public List<QuestInfo> getDailyTaskInfo(){ return this._dailyTaskInfo; }
		public List<QuestInfo> getAchieveTaskInfo(){ return this._achieveTaskInfo; }
		
	}

}
