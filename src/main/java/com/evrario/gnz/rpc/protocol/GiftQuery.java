/*
 * Fetches the player's mail list from /z/get_gift and parses each entry into an EmailInfo. The
 * request takes the shared query string from SelfInfo.GetUserInfoQuery() and appends giftapkey.
 * The response keeps the openid and the mails in reply order.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.EmailInfo;
import com.evrario.gnz.tencent.SelfInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GiftQuery extends RPCQuery {

	@Override
	public String getCommandPath() {
		return "/z/get_gift";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		// The new body is assigned only after parsing succeeds, so a failed parse leaves the
		// previous _responseBody in place.
		GetGiftResponseBody responseBody = new GetGiftResponseBody();
		responseBody.initFromJson(responseJsonObject);
		_responseBody = responseBody;
	}

	public static class GetGiftResponseBody extends ResponseBody {

		private String _openId;
		private List<EmailInfo> _emails;

		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {
			_openId = jsonObject.getString("openid");

			JSONArray emailsArray = jsonObject.getJSONArray("mails");

			_emails = new ArrayList<EmailInfo>();

			// Each mail object is parsed by its own EmailInfo.initFromJson and appended in reply
			// order; an empty mails array gives an empty list, not null.
			for (int i = 0; i < emailsArray.length(); i++) {
				JSONObject emailItemJsonObject = emailsArray.getJSONObject(i);

				EmailInfo emailItem = new EmailInfo();
				emailItem.initFromJson(emailItemJsonObject);

				_emails.add(emailItem);
			}
		}

		public String getOpenId() {
			return _openId;
		}

		public List<EmailInfo> getEmails() {
			return _emails;
		}
	}

	public static class GetGiftRequestBody implements RequestBody {

		public String _openId;
		public String _openKey;
		public String _pf;
		public String _sig;
		public String _sessionKey;
		public String _apkey;

		public GetGiftRequestBody(String openId, String openKey, String pf,
				String sig, String sessionKey, String apkey) {
			_openId = openId;
			_openKey = openKey;
			_pf = pf;
			_sig = sig;
			_sessionKey = sessionKey;
			_apkey = apkey;
		}

		@Override
		public String genQueryString() {
			// _apkey is appended as given, with no URL encoding, so it must already be safe to
			// place in a query string.
			StringBuilder sb = new StringBuilder(String.valueOf(SelfInfo.GetUserInfoQuery()))
					.append("&").append("giftapkey=").append(_apkey);
			return sb.toString();
		}
	}
}
