/*
 * Opens a mail through /z/open_mail and parses the reply. The request adds an optype and a mail id
 * to the SelfInfo user query. On success, the reply is read into an OpenMailResponseBody, which is
 * stored in _responseBody. It covers the openid, optype, mailid, hp, gold, diamond and weapons
 * values, the achieve_task progress list, the new_items inventory list, and the itemaward and
 * itemcount arrays.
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

/**
 * 打开邮件
 */
public class OpenMailQuery extends RPCQuery {
	/**
	 * 获取命令字
	 * @return {String} 命令字
	 */
	@Override
	public String getCommandPath() {
		return "/z/open_mail";
	}

	/**
	 * 初始化返回结果
	 * @param responseJsonObject 服务器返回的json对象
	 * @throws JSONException
	 */
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		OpenMailResponseBody responsebody = new OpenMailResponseBody();
		// initContentFromJson is called directly here, as in LoginRewardQuery, rather than through
		// initFromJson.
		responsebody.initContentFromJson(responseJsonObject);
		_responseBody = responsebody;
	}

	/**
	 * 返回实体类
	 */
	public static class OpenMailResponseBody extends ResponseBody {
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {
			_opendId = jsonObject.getString("openid");
			_optype = jsonObject.getInt("optype");
			_mailId = jsonObject.getInt("mailid");
			_hp = jsonObject.getInt("hp");
			_gold = jsonObject.getInt("gold");
			_diamond = jsonObject.getInt("diamond");
			// weapons is kept as the string getString returns and is not parsed further here.
			_weaponData = jsonObject.getString("weapons");
			
			JSONArray achieveArray = jsonObject.getJSONArray("achieve_task");
			_achieveTaskInfo = new ArrayList<QuestInfo>();
			// Each achieve_task entry becomes a QuestInfo built from its id and count, and an
			// empty array yields an empty list.
			for (int i = 0; i < achieveArray.length(); i++) {
				int id = achieveArray.getJSONObject(i).getInt("id");
				int prog = achieveArray.getJSONObject(i).getInt("count");
				_achieveTaskInfo.add(new QuestInfo(id, prog));
			}
			
			JSONArray itemsArray = jsonObject.getJSONArray("new_items");
			_newItems = new ArrayList<WXItemObject>();
			// new_items entries need id, count, level and exp, the same keys MinorFightFinishQuery
			// reads for its inventory items.
			for (int i = 0; i < itemsArray.length(); i++) {
				int id = itemsArray.getJSONObject(i).getInt("id");
				int value = itemsArray.getJSONObject(i).getInt("count");
				int level = itemsArray.getJSONObject(i).getInt("level");
				int exp = itemsArray.getJSONObject(i).getInt("exp");
				_newItems.add(new WXItemObject(id, value, level, exp));
			}

			JSONArray itemsAwardArray = jsonObject.getJSONArray("itemaward");
			JSONArray itemCountArray = jsonObject.getJSONArray("itemcount");
			_awardItemList = new ArrayList<Integer[]>();
			// The loop runs over itemaward's length and reads itemcount at the same index, so
			// itemcount must be at least as long or getInt throws JSONException. For example,
			// itemaward [5,9] with itemcount [1,4] gives the pairs {5,1} and {9,4}.
			for (int i = 0; i < itemsAwardArray.length(); i++) {
				Integer[] pairInfo =  new Integer[] { itemsAwardArray.getInt(i),itemCountArray.getInt(i)};
				_awardItemList.add(pairInfo);
			}
		}

		public String getOpenId() {
			return _opendId;
		}
		
		public int getOpetype() {
			return _optype;
		}
		
		public int getMailId() {
			return _mailId;
		}
		
		public int getHp() {
			return _hp;
		}
		
		public int getGold() {
			return _gold;
		}
		
		public int getDiamond() {
			return _diamond;
		}
		
		public String getWeaponData() {
			return _weaponData;
		}
		
		public List<QuestInfo> getAchieveTaskInfo() {
			return _achieveTaskInfo;
		}
		
		public List<WXItemObject> getNewItems() {
			return _newItems;
		}

		public ArrayList<Integer[]> getAwardItemList() {
			return _awardItemList;
		}
		
		private String _opendId;
		private int _optype;
		private int _mailId;
		private int _hp; 
		private int _gold; 
		private int _diamond; 
		private String _weaponData;
		private List<QuestInfo> _achieveTaskInfo;
		private List<WXItemObject> _newItems;
		private ArrayList<Integer[]> _awardItemList;
	}

	/**
	 * 请求实体类
	 */
	public static class OpenMailResquestBody implements RequestBody {
		public OpenMailResquestBody(String openId, String openKey, String pf,
				String sig, String sessionKey, int optype, int mailId) {
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = sig;
			_sessionKey = sessionKey;
			_optype = optype;
			_mailId = mailId;
		}
		
		@Override
		public String genQueryString() {
			String querystring = SelfInfo.GetUserInfoQuery();
			// For example, optype 1 and mailId 42 give the user query followed by
			// &optype=1&mailid=42.
			querystring += "&" + "optype=" + _optype;
			querystring += "&" + "mailid=" + _mailId;
			return querystring;
		}

		public String _openId;
		public String _openKey;
		public String _pf;
		public String _sig;
		public String _sessionKey;
		public int _optype;
		public int _mailId;
	}
}
