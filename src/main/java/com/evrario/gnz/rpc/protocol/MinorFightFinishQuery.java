/*
 * Reports a finished fight to the server through /z/copy_finish and parses the reply.
 * MinorFightFinishRequestBody appends mode, difficulty, ladder level, gold spent and gained,
 * monster count and win status to the SelfInfo user query. On success the response body gathers
 * the player's openid, gold and hp, the gold gained, the per-mode cooldowns and remaining attempts
 * in a ServerMinorInfo, the new inventory items, and the award item ids and counts.
 * setSuccessResponseBody stores that body in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;
import com.evrario.gnz.wechat.ui.battle.minor.ServerMinorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 副本战斗结束
 */
public class MinorFightFinishQuery extends RPCQuery {
	/**
	 * 获取命令字
	 * @return {String} 命令字
	 */
	@Override
	public String getCommandPath() {
		return "/z/copy_finish";
	}

	/**
	 * 初始化返回结果
	 * @param responseJsonObject 服务器返回的json对象
	 * @throws JSONException
	 */
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		// The local _responsebody differs from the inherited field _responseBody only in letter
		// case, so a rename must keep the two apart.
		MinorFightFinishResponseBody _responsebody = new MinorFightFinishResponseBody();
		_responsebody.initFromJson(responseJsonObject);
		_responseBody = _responsebody;
	}

	/**
	 * 返回实体类
	 */
	public static class MinorFightFinishResponseBody extends ResponseBody {
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
			_openId = jsonObject.getString("openid");
			_gold = jsonObject.getInt("gold");
			_hp = jsonObject.getInt("hp");
			_awardGold = jsonObject.getInt("incgold");
			
			// copydata must be an object holding all eight keys. Its values overwrite the fields
			// of the ServerMinorInfo created with this body rather than replacing that instance.
			JSONObject minorInfo = jsonObject.getJSONObject("copydata");
			_minorInfo.goldBoxNextTime = minorInfo.getInt("goldcdtime");
			_minorInfo.goldBoxRestCount = minorInfo.getInt("goldchallengetimes");
			_minorInfo.nightNextTime = minorInfo.getInt("snipecdtime");
			_minorInfo.nightRestCount = minorInfo.getInt("snipechallengetimes");
			_minorInfo.snowballNextTime = minorInfo.getInt("snowcdtime");
			_minorInfo.snowballRestCount = minorInfo.getInt("snowchallengetimes");
			_minorInfo.ladderNextLevel = minorInfo.getInt("ladderlevelid");
			_minorInfo.ladderRestResetCount = minorInfo.getInt("ladderresettimes");
			
			JSONArray array = jsonObject.getJSONArray("new_items");
			_invItems = new ArrayList<WXItemObject>();
			// Each new_items entry needs id, count, level and exp, and a missing key throws
			// JSONException. An empty array gives an empty list.
			for (int i = 0; i < array.length(); i++) {
				int id = array.getJSONObject(i).getInt("id");
				int value = array.getJSONObject(i).getInt("count");
				int level = array.getJSONObject(i).getInt("level");
				int exp = array.getJSONObject(i).getInt("exp");
				_invItems.add(new WXItemObject(id, value, level, exp));
			}
			
			JSONArray awardItemsIdArray = jsonObject.getJSONArray("itemaward");
			JSONArray awardItemsCountArray = jsonObject.getJSONArray("itemawardcount");
			awardItemIds = new ArrayList<Integer>();
			awardItemCount = new ArrayList<Integer>();
			// Ids and counts are read in two separate loops, so each list keeps its own array's
			// length, and pairing them by index relies on the server sending equal lengths. For
			// example, ids [3,7] with counts [2,1] pair item 3 with 2 and item 7 with 1.
			for (int i = 0; i < awardItemsIdArray.length(); i++) {
				int id = awardItemsIdArray.getInt(i);
				awardItemIds.add(id);
			}
			for (int i = 0; i < awardItemsCountArray.length(); i++) {
				int count = awardItemsCountArray.getInt(i);
				awardItemCount.add(count);
			}
		}

		public String getOpenId(){
			return _openId;
		}

		public int getGold(){
			return _gold;
		}

		public int getHp(){
			return _hp;
		}
		
		public List<WXItemObject> getInventoryItems() {
			return _invItems;
		}
		
		public ArrayList<Integer> getAwardItemIds(){
			return awardItemIds;
		}
		
		public ArrayList<Integer> getAwardItemCount(){
			return awardItemCount;
		}
		
		public ServerMinorInfo getMinorInfo() {
			return _minorInfo;
		}
		
		public int getAwardGold() {
			return _awardGold;
		}

		private String _openId;
		private int _gold;
		private int _hp;
		/**
		 * Created together with the body, so getMinorInfo never returns null, even before parsing.
		 */
		private ServerMinorInfo _minorInfo = new ServerMinorInfo();
		private List<WXItemObject> _invItems;
		private ArrayList<Integer> awardItemIds;
		private ArrayList<Integer> awardItemCount;
		private int _awardGold;
	}
	
	/**
	 * 请求实体类
	 */
	public static class MinorFightFinishRequestBody implements RequestBody {
		public MinorFightFinishRequestBody(int minorType, int diffi, int minorLevel, int costGold, int incGold,
				int zombieCount,int isWin) {
			_minorType =minorType;
			_diffi=diffi;
			_minorLevel=minorLevel;
			_costGold = costGold;
			_incGold=incGold;
			_zombieCount=zombieCount;
			_isWin=isWin;
		}
		
		@Override
		public String genQueryString() {
			String querystring = SelfInfo.GetUserInfoQuery();
			// For example, arguments (2, 1, 5, 100, 30, 12, 1) yield the user query followed by
			// &copytype=2&difficu=1&ladderlevelid=5&costgold=100&getgold=30&moncount=12&status=1.
			// incGold is sent under the name getgold, and costgold comes before it in the string.
			querystring += "&" + "copytype=" + _minorType;
			querystring += "&" + "difficu=" + _diffi;
			querystring += "&" + "ladderlevelid=" + _minorLevel;
			querystring += "&" + "costgold=" + _costGold;
			querystring += "&" + "getgold=" + _incGold;
			querystring += "&" + "moncount=" + _zombieCount;
			querystring += "&" + "status=" + _isWin;
			return querystring;
		}
		private int _minorType;
		private int _diffi;
		private int _minorLevel;
		private int _incGold;
		private int _costGold;
		private int _zombieCount;
		private int _isWin;
	}
}
