/*
 * Asks the server through /z/reset_ladder to reset the ladder. The request sends only the SelfInfo
 * user query. On success, the reply's diamond total and its copydata object are parsed into a
 * response body, whose ServerMinorInfo carries the cooldowns, remaining attempts, next ladder
 * level and remaining reset count. That body is stored in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.ui.battle.minor.ServerMinorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 天梯重置
 */
public class MinorLadderResetQuery extends RPCQuery {
	/**
	 * 获取命令字
	 * @return {String} 命令字
	 */
	@Override
	public String getCommandPath() {
		return "/z/reset_ladder";
	}

	/**
	 * 初始化返回结果
	 * @param responseJsonObject 服务器返回的json对象
	 * @throws JSONException
	 */
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		MinorLadderResetResponseBody responseBody = new MinorLadderResetResponseBody();
		responseBody.initFromJson(responseJsonObject);
		_responseBody = responseBody;
	}

	/**
	 * 返回实体类
	 */
	public static class MinorLadderResetResponseBody extends ResponseBody {
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
			_diamond = jsonObject.getInt("diamond");
			
			// copydata is read with the same eight keys as in MinorFightFinishQuery, so a change
			// to that object's layout has to be made in both parsers.
			JSONObject minorInfo = jsonObject.getJSONObject("copydata");
			_minorInfo.goldBoxNextTime = minorInfo.getInt("goldcdtime");
			_minorInfo.goldBoxRestCount = minorInfo.getInt("goldchallengetimes");
			_minorInfo.nightNextTime = minorInfo.getInt("snipecdtime");
			_minorInfo.nightRestCount = minorInfo.getInt("snipechallengetimes");
			_minorInfo.snowballNextTime = minorInfo.getInt("snowcdtime");
			_minorInfo.snowballRestCount = minorInfo.getInt("snowchallengetimes");
			_minorInfo.ladderNextLevel = minorInfo.getInt("ladderlevelid");
			_minorInfo.ladderRestResetCount = minorInfo.getInt("ladderresettimes");
		}

		public int getDiamond(){
			return _diamond;
		}
		
		public ServerMinorInfo getMinorInfo() {
			return _minorInfo;
		}

		private int _diamond;
		/**
		 * Allocated up front so getMinorInfo never returns null; parsing then writes into this
		 * same instance.
		 */
		private ServerMinorInfo _minorInfo = new ServerMinorInfo();
	}

	/**
	 * 请求实体类
	 */
	public static class MinorLadderResetRequestBody implements RequestBody {
		@Override
		public String genQueryString() {
			// No parameters beyond the SelfInfo user query are sent, since this body holds no
			// fields.
			String querystring = SelfInfo.GetUserInfoQuery();
			return querystring;
		}
	}
}
