/*
 * Reports the user leaving the game to /z/user_exit and reads back the account's openid, diamond,
 * gold and hp. The request carries the shared user-info query plus an is_line flag. A successful
 * JSON reply is parsed into an ExitResponseBody, which becomes the query's response body.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ExitGameQuery extends RPCQuery {

	public static class ExitRequestBody implements RequestBody {
		private String _openId;
		private String _openKey;
		private String _pf;
		private String _sig;
		private String _sessionKey;
		private boolean _isOnline;
		

		@Override
		public String genQueryString() {
			StringBuilder sb = new StringBuilder();
			// A boolean appends as the text true or false, so the query ends in is_line=true or
			// is_line=false.
			sb.append(SelfInfo.GetUserInfoQuery()).append("&")
	     .append("is_line=").append(_isOnline);
			return sb.toString();
		}
		
	}
	
	public static class ExitResponseBody extends ResponseBody {
		private String _openId;
		private int    _diamond;
		private int    _gold;
		private int    _hp;
		
		public String  getOpenId() {
			return _openId;
		}
		
		public int getGold(){
			return _gold;
		}
		
		public int getDiamond(){
			return _diamond;
		}

		public int getHp(){
			return _hp;
		}
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException {
			_openId     = jsonObject.getString("openid");
			_diamond    = jsonObject.getInt("diamond");
			_gold       = jsonObject.getInt("gold");
			_hp         = jsonObject.getInt("hp");
		}
		
	}

	@Override
	public String getCommandPath() {
		return "/z/user_exit";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException {
		ExitResponseBody res = new ExitResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}
	
}
