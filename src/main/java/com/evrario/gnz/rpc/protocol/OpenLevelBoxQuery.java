/*
 * Opens a reward box through /z/open_baby_award. The request adds the box id as babyid to the
 * SelfInfo user query. On success, the reply's diamond, gold and hp values and its goldinc and
 * diamondinc values are parsed into a response body, which is stored in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开奖励宝箱
 */
public class OpenLevelBoxQuery extends RPCQuery {
	/**
	 * 获取命令字
	 * @return {String} 命令字
	 */
	@Override
	public String getCommandPath() {
		return "/z/open_baby_award";
	}

	/**
	 * 初始化返回结果
	 * @param responseJsonObject 服务器返回的json对象
	 * @throws JSONException
	 */
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		OpenLevelBoxResponseBody responseBody = new OpenLevelBoxResponseBody();
		// If parsing throws JSONException, the assignment below is skipped and _responseBody keeps
		// its previous value.
		responseBody.initFromJson(responseJsonObject);
		_responseBody = responseBody;
	}

	/**
	 * 返回实体类
	 */
	public static class OpenLevelBoxResponseBody extends ResponseBody {
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
			// Five keys are read from the reply, and getInt throws JSONException as soon as one is
			// missing or is not an int.
			_diamond = jsonObject.getInt("diamond");
			_gold = jsonObject.getInt("gold");
			_hp = jsonObject.getInt("hp");
			_incHp = 0;
			_incGold = jsonObject.getInt("goldinc");
			_incDiamond = jsonObject.getInt("diamondinc");
		}

		public int getHp(){
			return _hp;
		}
		
		public int getGold(){
			return _gold;
		}

		public int getDiamond(){
			return _diamond;
		}

		public int getIncGold() {
			return _incGold;
		}

		public int getIncDiamond() {
			return _incDiamond;
		}

		private int _diamond;
		private int _gold;
		private int _hp;
		private int _incHp;
		private int _incGold;
		private int _incDiamond;
	}

	/**
	 * 请求实体类
	 */
	public static class OpenLevelBoxRequestBody implements RequestBody {
		public OpenLevelBoxRequestBody(int boxID) {
			_boxID = boxID;
			_questID = 0;
		}
		
		@Override
		public String genQueryString() {
			String querystring = SelfInfo.GetUserInfoQuery();
			// For example, a boxID of 3 gives the user query followed by &babyid=3.
			querystring += "&" + "babyid=" + _boxID;
			return querystring;
		}
		private int _boxID;
		private int _questID;
	}
}
