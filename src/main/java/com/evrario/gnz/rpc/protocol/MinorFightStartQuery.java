/*
 * Tells the server through /z/copy_start that a fight is starting. The request appends mode,
 * difficulty and ladder level to the SelfInfo user query, using the same parameter names as the
 * copy_finish call. A successful reply is reduced to a body holding only the openid, which is
 * stored in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 开始副本战斗
 */
public class MinorFightStartQuery extends RPCQuery {
	/**
	 * 获取命令字
	 * @return {String} 命令字
	 */
	@Override
	public String getCommandPath() {
		return "/z/copy_start";
	}

	/**
	 * 初始化返回结果
	 * @param responseJsonObject 服务器返回的json对象
	 * @throws JSONException
	 */
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		MinorFightStartResponseBody responseBody = new MinorFightStartResponseBody();
		responseBody.initFromJson(responseJsonObject);
		_responseBody = responseBody;
	}

	/**
	 * 返回实体类
	 */
	public static class MinorFightStartResponseBody extends ResponseBody {
		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
			// Only openid is read and other keys in the reply are ignored, while a missing openid
			// throws JSONException.
			_openId = jsonObject.getString("openid");
		}

		public String getOpenId(){
			return _openId;
		}

		private String _openId;
	}

	/**
	 * 请求实体类
	 */
	public static class MinorFightStartRequestBody implements RequestBody {
		public MinorFightStartRequestBody(int minorType,int diffi,int minorLevel) {
			_minorType =minorType;
			_diffi=diffi;
			_minorLevel=minorLevel;
		}
		
		@Override
		public String genQueryString() {
			String querystring = SelfInfo.GetUserInfoQuery();
			// For example, (1, 2, 4) appends &copytype=1&difficu=2&ladderlevelid=4 to the user
			// query.
			querystring += "&" + "copytype=" + _minorType;
			querystring += "&" + "difficu=" + _diffi;
			querystring += "&" + "ladderlevelid=" + _minorLevel;
			return querystring;
		}
		private int _minorType;
		private int _diffi;
		private int _minorLevel;
	}
}
