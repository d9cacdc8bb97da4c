/*
 * Performs the /z/login_award call for the login reward. The request carries only the SelfInfo
 * user query. On success, the reply's openid, login_now_count, change_gold and gold values are
 * parsed into a LoginRewardResponseBody, which is stored in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 登录奖励
 */
public class LoginRewardQuery extends RPCQuery {
	/**
	 * 获取命令字
	 * @return {String} 命令字
	 */
	@Override
	public String getCommandPath() {
		return "/z/login_award";
	}

	/**
	 * 初始化结果
	 * @param responseJsonObject 服务器返回的json对象
	 * @throws JSONException
	 */
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		LoginRewardResponseBody responseBody = new LoginRewardResponseBody();
		// The body is filled by calling initContentFromJson directly, not through initFromJson as
		// most other queries in this package do.
		responseBody.initContentFromJson(responseJsonObject);
		_responseBody = responseBody;
	}
	
	/**
	 * 返回实体类
	 */
	public static class LoginRewardResponseBody extends ResponseBody {
		public LoginRewardResponseBody() {
			
		}

		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {
			_openid = jsonObject.getString("openid");
			// getInt throws JSONException if a key is missing or its value cannot be read as an
			// int, so all four keys must be present for the body to be stored.
			_loginNowCount = jsonObject.getInt("login_now_count");
			_changeGold = jsonObject.getInt("change_gold");
			_gold = jsonObject.getInt("gold");
		}
		
		public String getOpenId() {
			return _openid;
		}
		
		public int getLoginNowCount() {
			return _loginNowCount;
		}
		
		public int getChangeGold(){
			return _changeGold;
		}
		
		public int getGold(){
			return _gold;
		}
		
		private String _openid;
		private int _loginNowCount; //登录的天数
		private int _changeGold; //改变的金币数
		private int _gold; //当前拥有的金币
	}
	
	/**
	 * 请求实体类
	 */
	public static class LoginRewardRequestBody implements RequestBody {
		public LoginRewardRequestBody(String openId, String openKey, String pf,
				String sig, String sessionKey) {
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = sig;
			_sessionKey = sessionKey;
		}

		@Override
		public String genQueryString() {
			// The result is exactly the SelfInfo user query, with no extra parameters appended.
			String partUserInfo = SelfInfo.GetUserInfoQuery();
			return partUserInfo;
		}
		
		public String _openId;
		public String _openKey;
		public String _pf;
		public String _sig;
		public String _sessionKey;
	}
}
