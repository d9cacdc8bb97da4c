/*
 * Sends a share request to /z/share_qq built from the fields of a WXShareInfo, and reads back the
 * caller's openid. genQueryString depends on shareInfo being set. setSuccessResponseBody stores
 * the parsed ShareToQQfriendResponseBody in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.network.WXShareInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareToQQFriendQuery extends RPCQuery {

	public static class ShareToQQFriendRequestBody implements RequestBody {
		public String openId;
		public String opendKey;
		public String pf;
		public String sig;
		public String sessionKey;
		public WXShareInfo shareInfo;

		public ShareToQQFriendRequestBody(String Openid, String Opendkey, String Pf, String Sig, String Sessionkey,
				WXShareInfo Info) {
			openId = Openid;
			opendKey = Opendkey;
			pf = Pf;
			sig = Sig;
			sessionKey = Sessionkey;

			shareInfo = Info;
		}

		@Override
		public String genQueryString() {
			String ret = SelfInfo.GetUserInfoQuery();

			// Parameters go out in a fixed order: fopenids, act, image_url, summary, target_url,
			// title, preview_text, game_tag. Every value except act passes through
			// RPCUtil.URLEncode, while act is concatenated as is. A null shareInfo throws
			// NullPointerException on the first field access.
			ret += "&" + "fopenids=" + RPCUtil.URLEncode(shareInfo.fopendIds) + "&" + "act=" + shareInfo.act + "&"
					+ "image_url=" + RPCUtil.URLEncode(shareInfo.imageUrl) + "&" + "summary="
					+ RPCUtil.URLEncode(shareInfo.summary) + "&" + "target_url="
					+ RPCUtil.URLEncode(shareInfo.targetUrl) + "&" + "title=" + RPCUtil.URLEncode(shareInfo.title) + "&"
					+ "preview_text=" + RPCUtil.URLEncode(shareInfo.previewText) + "&" + "game_tag="
					+ RPCUtil.URLEncode(shareInfo.gameTag);

			return ret;
		}
	}

	public static class ShareToQQfriendResponseBody extends ResponseBody {

		private String _openId = null;

		@Override
		protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
			// getString throws JSONException when openid is absent, so no body reaches
			// _responseBody.
			_openId = jsonObject.getString("openid");
		}

		public String getOpenId() {
			return _openId;
		}
	}

	@Override
	public String getCommandPath() {
		return "/z/share_qq";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		ShareToQQfriendResponseBody res = new ShareToQQfriendResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
