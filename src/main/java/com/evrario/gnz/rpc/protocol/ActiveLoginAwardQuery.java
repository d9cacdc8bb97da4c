/*
 * Claims the login award for a given number of login days and parses the reply.
 * ActiveLoginAwardRequestBody renders the credentials and the day count as a URL query, and
 * getCommandPath supplies /z/active_login_award. setSuccessResponseBody turns a successful reply
 * into an ActiveLoginAwardResponseBody stored in the inherited _responseBody. Besides gold,
 * diamond and new items, the reply carries an int array from stati_login_award and a hero id from
 * newheroid.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.wechat.data.inventory.WXItemObject;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// 领取登录奖励
public class ActiveLoginAwardQuery extends RPCQuery {

    public static class ActiveLoginAwardRequestBody implements RequestBody {
        private String _openId;
        private String _openKey;
        private String _pf;
        private String _sig;
        private String _pfKey;
        private String _payToken;
        private String _sessionKey;
        /**
         * Sent under the query key logindays.
         */
        private int _loginDay;

        public ActiveLoginAwardRequestBody(String openid, String openkey, String pf, String sig, String pfkey, String payToken, String sessionKey, int loginDay) {
            _openId = openid;
            _openKey = openkey;
            _pf = pf;
            _sig = sig;
            _pfKey = pfkey;
            _payToken = payToken;
            _sessionKey = sessionKey;
            _loginDay = loginDay;
        }

        @Override
        public String genQueryString() {
            StringBuilder sb = new StringBuilder();
            sb.append("openid=").append(RPCUtil.URLEncode(_openId));
            sb.append("&").append("openkey=").append(RPCUtil.URLEncode(_openKey));
            sb.append("&").append("pf=").append(RPCUtil.URLEncode(_pf));
            sb.append("&").append("sig=").append(RPCUtil.URLEncode(_sig));
            sb.append("&").append("pfkey=").append(RPCUtil.URLEncode(_pfKey));
            sb.append("&").append("pay_token=").append(RPCUtil.URLEncode(_payToken));
            sb.append("&").append("session_key=").append(RPCUtil.URLEncode(_sessionKey));
            sb.append("&").append("logindays=").append(RPCUtil.URLEncode(_loginDay));
            return sb.toString();
        }
    }

    public static class ActiveLoginAwardResponseBody extends ResponseBody {
        private String _opendId;
        private int _diamond;
        private int _gold;
        private List<WXItemObject> _newItems;
        /**
         * Holds one entry per element of stati_login_award, in the same order.
         */
        private int[] _stateloginaward;
        /**
         * Read from newheroid with getInt, so a reply without that key fails the parse.
         */
        private int _roleId;

        public String getOpendId() {
            return _opendId;
        }

        public int getGold() {
            return _gold;
        }

        public int getDiamond() {
            return _diamond;
        }

        public List<WXItemObject> getNewItems() {
            return _newItems;
        }

        /**
         * Returns the internal array, not a copy; changes a caller makes are seen by every later
         * reader.
         */
        public int[] getStateloginaward() {
            return _stateloginaward;
        }

        public int getRoleId() {
            return _roleId;
        }

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
            _opendId = jsonObject.getString("openid");
            _gold = jsonObject.getInt("gold");
            _diamond = jsonObject.getInt("diamond");
            JSONArray newItems = jsonObject.getJSONArray("new_items");
            _newItems = new ArrayList<WXItemObject>();
            for (int i = 0; i < newItems.length(); i++) {
                // Each element must supply id, count, level and exp; e.g.
                // {"id":7,"count":1,"level":2,"exp":50} becomes WXItemObject(7, 1, 2, 50).
                int itemId = newItems.getJSONObject(i).getInt("id");
                int count = newItems.getJSONObject(i).getInt("count");
                int level = newItems.getJSONObject(i).getInt("level");
                int exp = newItems.getJSONObject(i).getInt("exp");
                WXItemObject item = new WXItemObject(itemId, count, level, exp);
                _newItems.add(item);
            }
            JSONArray stateLoginAward = jsonObject.getJSONArray("stati_login_award");
            // The array length follows the JSON array, so an empty stati_login_award gives a
            // zero-length array rather than null.
            _stateloginaward = new int[stateLoginAward.length()];
            for(int i=0;i<stateLoginAward.length();i++){
                _stateloginaward[i]=stateLoginAward.getInt(i);
            }
            //获得的英雄
            _roleId = jsonObject.getInt("newheroid");
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/active_login_award";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        ActiveLoginAwardResponseBody response = new ActiveLoginAwardResponseBody();
        response.initFromJson(responseJsonObject);
        // Assigned after initFromJson returns, so a parse failure never replaces the earlier
        // _responseBody.
        _responseBody = response;
    }

}
