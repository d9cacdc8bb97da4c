/*
 * Sends a /z/heart_beat call that carries a tick number. The reply is accepted but no fields are
 * read from it.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class HeartBeatQuery extends RPCQuery {
	@Override
	public String getCommandPath() {
		return "/z/heart_beat";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		HeartBeatResponseBody responseBody = new HeartBeatResponseBody();
		responseBody.initFromJson(responseJsonObject);
		_responseBody = responseBody;
	}

	public static class HeartBeatResponseBody extends ResponseBody {
		/**
		 * No fields are parsed, so any reply content is ignored; the body only marks that the call
		 * succeeded.
		 */
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {
		}
	}

	public static class HeartBeatRequestBody implements RequestBody {

		private int _tickNo = 0;

		public HeartBeatRequestBody(int tickNo) {
			_tickNo = tickNo;
		}

		@Override
		public String genQueryString() {
			// The tick number is appended to the shared query string; for example, tickNo 5 adds
			// "&tickNo=5".
			StringBuilder sb = new StringBuilder(String.valueOf(SelfInfo.GetUserInfoQuery()))
					.append("&").append("tickNo=").append(_tickNo);
			return sb.toString();
		}

	}
}
