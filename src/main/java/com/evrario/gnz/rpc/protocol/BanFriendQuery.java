/*
 * Asks the server to ban another user and reads back the result. BanRequestBody builds its query
 * from SelfInfo.GetUserInfoQuery() plus the target's fopenid, and getCommandPath supplies
 * /z/ban_friend. setSuccessResponseBody parses a successful reply into a BanResponseBody held in
 * the inherited _responseBody. The reply gives the caller's openid, the banned user's fopenid, and
 * the diamond and gold balances.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

// 屏蔽用户
public class BanFriendQuery extends RPCQuery {

    public static class BanRequestBody implements RequestBody {
        private String _openId;
        private String _openKey;
        private String _pf;
        private String _signature;
        private String _sessionKey;
        private String _friendOpenid;
        private String _payToken;
        private String _pfKey;

        public BanRequestBody(String openid, String openkey,
                String pf, String signature, String sessionKey, String friendId) {
            _openId = openid;
            _openKey = openkey;
            _pf = pf;
            _signature = signature;
            _sessionKey = sessionKey;
            _friendOpenid = friendId;
        }

        @Override
        public String genQueryString() {
            StringBuilder sb = new StringBuilder();
            sb.append(SelfInfo.GetUserInfoQuery());
            sb.append("&").append("fopenid=").append(_friendOpenid);
            return sb.toString();
        }
    }

    public static class BanResponseBody extends ResponseBody {
        private String _openId;
        /**
         * Taken from the reply's fopenid key and exposed through getFriendOpenId.
         */
        private String _fopenId;
        private int _diamond;
        private int _gold;

        public String getOpenId() {
            return _openId;
        }

        public String getFriendOpenId() {
            return _fopenId;
        }

        public int getGold() {
            return _gold;
        }

        public int getDiamond() {
            return _diamond;
        }

        @Override
        protected void initContentFromJson(JSONObject jsonObject)
                throws JSONException {
            _openId = jsonObject.getString("openid");
            _diamond = jsonObject.getInt("diamond");
            _gold = jsonObject.getInt("gold");
            _fopenId = jsonObject.getString("fopenid");
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/ban_friend";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        BanResponseBody response = new BanResponseBody();
        response.initFromJson(responseJsonObject);
        // Assigned only after parsing succeeds, so a JSONException leaves _responseBody as it was.
        _responseBody = response;
    }
}
