/*
 * Requests repeated clears of one level and parses both the per-run results and the overall
 * results. StageSweepRequestBody sends level id, star and times after the user-info query to
 * /z/fight_clean_start. StageSweepResponseBody reads the player's totals, one
 * WXStageSweepAwardInfo per run from clean_award2, and the changed inventory from new_items.
 * setSuccessResponseBody stores the result in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.ui.worldMap.WXStageSweepAwardInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StageSweepQuery extends RPCQuery 
{

	public static class StageSweepRequestBody implements RequestBody
	{
		private int _levelIndex = 0;
		private int _diffi = 0;
		private int _sweepCount = 0;
		
		

		
		public StageSweepRequestBody(
			int levelIndex,
			int diffi,
			int sweepCount)
			 
		{
			_levelIndex = levelIndex;
			_diffi = diffi;
			_sweepCount = sweepCount;
		}
		
		
		@Override
		public String genQueryString() 
		{
			String ret = SelfInfo.GetUserInfoQuery();
			// diffi goes out as star and sweepCount as times. For example, level 12, diffi 3 and
			// count 5 append &levelid=12&star=3&times=5.
			ret += "&levelid=" + _levelIndex;
			ret += "&star=" + _diffi;
			ret += "&times=" + _sweepCount;
			
			return ret;
		}
		
	}
	
	public static class StageSweepResponseBody extends ResponseBody
	{
		private int _gold = 0;
		private int _diamond = 0;
		private int _clublevel = 0;
		private int _clubexp = 0;
		private int _incGold = 0;
		private int _incExp = 0;
		private int _incDiamond = 0;
		private int _hp = 0;
		
		/**
		 * Filled from clean_times in the reply, not from the count that was requested.
		 */
		private int _sweepCount = 0;
		// 每局奖励情况
		private List<WXStageSweepAwardInfo> _awardList = null;
		// 最后的物品变化
		private List<WXItemObject> _invItems = null;
		
		public int getHp()
		{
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
		
		public int getIncGold()
		{
			return _incGold;
		}
		
		public int getClublevel()
		{
			return _clublevel;
		}
		
		public int getClubexp()
		{
			return _clubexp;
		}
		
		public int getIncExp()
		{
			return _incExp;
		}
		
		public int getIncDiamond()
		{
			return _incDiamond;
		}
		
		public int getSweepCount()
		{
			return _sweepCount;
		}
		
		public List<WXStageSweepAwardInfo> getAwardList()
		{
			return _awardList;
		}
		
		public List<WXItemObject> getInventoryItems()
		{
			return _invItems;
		}
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			// Scalar keys are read first, so a missing one throws before either list is built.
			// incgold fills _incGold, all_clean_exp fills _incExp and clean_times fills
			// _sweepCount.
			_gold = jsonObject.getInt("gold");
			_hp = jsonObject.getInt("hp");
			_clublevel = jsonObject.getInt("clublevel");
			_clubexp = jsonObject.getInt("clubexp");
			_incGold = jsonObject.getInt("incgold");
			_incExp = jsonObject.getInt("all_clean_exp");
			_sweepCount = jsonObject.getInt("clean_times");
			
			
			JSONArray listArray = jsonObject.getJSONArray("clean_award2");
			
			_awardList = new ArrayList<WXStageSweepAwardInfo>();
			// Each clean_award2 entry becomes one award whose round number is its 1-based
			// position, i+1. The entry supplies gold through goldinc and experience through
			// one_clean_exp, while diamond and hp are passed as 0 for every award.
			for (int i = 0; i < listArray.length(); i++)
			{
				int goldget = listArray.getJSONObject(i).getInt("goldinc");
				int diamond = 0;
				int hpget = 0;
				int expget = listArray.getJSONObject(i).getInt("one_clean_exp");
				
				{
					// itemcount tells how many itemidN keys to read, numbered from 1. For example,
					// itemcount 2 reads itemid1 and itemid2 into slots 0 and 1 and leaves the
					// other eight slots at 0. A count of 0 reads none.
					int itemCount = listArray.getJSONObject(i).getInt("itemcount");
					
					int[] item_id = new int[10];
					for(int j = 0; j < itemCount; ++j){
						item_id[j] = listArray.getJSONObject(i).getInt("itemid" + (j+1));
					}
					// item_num has ten slots and is passed with every count left at 0.
					int[] item_num = new int[10];
					_awardList.add(new WXStageSweepAwardInfo(diamond, goldget, hpget, expget, item_id, i+1, item_num));
				}
			}
			
			
			JSONArray itemArray = jsonObject.getJSONArray("new_items");
	
			_invItems = new ArrayList<WXItemObject>();
			// Built the same way as the inventory list in the sell reply: each new_items entry
			// needs id, count, level and exp, and an empty array gives an empty list.
			for (int i = 0; i < itemArray.length(); i++)
			{
				int id = itemArray.getJSONObject(i).getInt("id");
				int count = itemArray.getJSONObject(i).getInt("count");
				int level = itemArray.getJSONObject(i).getInt("level");
				int exp = itemArray.getJSONObject(i).getInt("exp");
				_invItems.add(new WXItemObject(id, count, level, exp));
			}
			
		}
	}
	
	
	@Override
	public String getCommandPath() 
	{
		return "/z/fight_clean_start";
	}

	
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException 
	{
		StageSweepResponseBody res = new StageSweepResponseBody();
		// initFromJson runs before the assignment, so a failed parse leaves _responseBody as it
		// was.
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
