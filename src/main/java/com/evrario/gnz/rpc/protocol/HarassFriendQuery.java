/*
 * Calls /z/visit_friend_sys for one friend. It reads back the buff that was applied, when the buff
 * ends, how many visits remain and which friends were visited today. The request appends the
 * URL-encoded friend openid to the shared query string from SelfInfo.GetUserInfoQuery(). The
 * response fills its fields from the reply.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HarassFriendQuery extends RPCQuery {

	@Override
	public String getCommandPath() {
		return "/z/visit_friend_sys";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		HarassFriendResponseBody responseBody = new HarassFriendResponseBody();
		responseBody.initFromJson(responseJsonObject);
		_responseBody = responseBody;
	}

	public static class HarassFriendResponseBody extends ResponseBody {

		private String _openId;
		private String _fopenId;
		private int _buffType;
		private long _buffEndTimestamp;
		private int _harassRestCount;
		/**
		 * Created with the body and only appended to during parsing; parsing the same body twice
		 * would add the same friends again.
		 */
		private List<String> _harassedFriends = new ArrayList<String>();

		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {
			_openId = jsonObject.getString("openid");
			_fopenId = jsonObject.getString("fopenid");
			// The buff type comes from visit_status and its end time from visit_status_cd_time,
			// both read with throwing getters.
			_buffType = jsonObject.getInt("visit_status");
			_buffEndTimestamp = jsonObject.getLong("visit_status_cd_time");
			_harassRestCount = jsonObject.getInt("rest_visit_count");

			JSONArray harassedFriends = jsonObject
					.getJSONArray("today_visit");

			// today_visit is an array of friend openid strings, copied in reply order; an empty
			// array leaves the list empty.
			for (int i = 0; i < harassedFriends.length(); i++) {
				String harassedfopenId = harassedFriends.getString(i);
				_harassedFriends.add(harassedfopenId);
			}
		}

		public String getOpenId() {
			return _openId;
		}

		public String getFOpenId() {
			return _fopenId;
		}

		public int getBuffType() {
			return _buffType;
		}

		public long getBuffEndTimestamp() {
			return _buffEndTimestamp;
		}

		public int getHarassRestCount() {
			return _harassRestCount;
		}

		public List<String> getHarassedeFriends() {
			return _harassedFriends;
		}
	}

	public static class HarassFriendRequestBody implements RequestBody {

		private String _openId;
		private String _openKey;
		private String _pf;
		private String _sig;
		private String _sessionKey;
		private String _fopenId; 

		public HarassFriendRequestBody(String openId, String openKey,
				String pf, String signature, String sessionKey, String fopen) {
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = signature;
			_sessionKey = sessionKey;
			_fopenId = fopen;
		}

		@Override
		public String genQueryString() {
			// Only the friend openid is added after the shared query string, and it is
			// URL-encoded; for example, a value with a space is sent encoded.
			StringBuilder sb = new StringBuilder(String.valueOf(SelfInfo.GetUserInfoQuery())).append("&")
					.append("fopenid=").append(RPCUtil.URLEncode(_fopenId));
			return sb.toString();
		}
	}
}
