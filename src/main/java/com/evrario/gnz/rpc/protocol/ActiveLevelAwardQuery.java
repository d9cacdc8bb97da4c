/*
 * Claims the level award for a given level and parses the server's reply.
 * ActiveLevelAwardRequestBody turns the session credentials plus the level into a URL query, and
 * getCommandPath supplies /z/active_level_award. setSuccessResponseBody converts a successful
 * reply into an ActiveLevelAwardResponseBody kept in the inherited _responseBody. The reply yields
 * gold, diamond, the newly granted items and an integer array read from stati_level_award.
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

// 领取等级奖励
public class ActiveLevelAwardQuery extends RPCQuery {

    public static class ActiveLevelAwardRequestBody implements RequestBody {
        private String _openId;
        private String _openKey;
        private String _pf;
        private String _sig;
        private String _pfKey;
        private String _payToken;
        private String _sessionKey;
        /**
         * The level being claimed; it is sent under the query key level, not clubLv.
         */
        private int _clubLv;

        public ActiveLevelAwardRequestBody(String openid, String openkey, String pf, String sig, String pfkey, String payToken, String sessionKey, int clubLv) {
            _openId = openid;
            _openKey = openkey;
            _pf = pf;
            _sig = sig;
            _pfKey = pfkey;
            _payToken = payToken;
            _sessionKey = sessionKey;
            _clubLv = clubLv;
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
            sb.append("&").append("level=").append(RPCUtil.URLEncode(_clubLv));
            return sb.toString();
        }
    }

    public static class ActiveLevelAwardResponseBody extends ResponseBody {
        private String _opendId;
        private int _gold;
        private int _diamond;
        private List<WXItemObject> _newItems;
        /**
         * Copied from the stati_level_award JSON array, one int per element, in the same order.
         */
        private int[] _statelevelaward;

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
         * Returns the stored array itself, so a caller that writes into it changes what every
         * later caller of this getter sees.
         */
        public int[] getStateLevelaward() {
            return _statelevelaward;
        }

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
            _opendId = jsonObject.getString("openid");
            _gold = jsonObject.getInt("gold");
            _diamond = jsonObject.getInt("diamond");
            JSONArray newItems = jsonObject.getJSONArray("new_items");
            _newItems = new ArrayList<WXItemObject>();
            // Each element must carry id, count, level and exp, which become the WXItemObject
            // constructor arguments in that order.
            for (int i = 0; i < newItems.length(); i++) {
                int itemId = newItems.getJSONObject(i).getInt("id");
                int count = newItems.getJSONObject(i).getInt("count");
                int level = newItems.getJSONObject(i).getInt("level");
                int exp = newItems.getJSONObject(i).getInt("exp");
                WXItemObject item = new WXItemObject(itemId, count, level, exp);
                _newItems.add(item);
            }
            JSONArray statelevelaward = jsonObject.getJSONArray("stati_level_award");
            // Sized to the JSON array, so e.g. [1,0,2] gives the three-element array {1, 0, 2}. An
            // empty JSON array gives a zero-length array rather than null.
            _statelevelaward = new int[statelevelaward.length()];
            for(int j=0;j<statelevelaward.length();j++){
                _statelevelaward[j]=statelevelaward.getInt(j);
            }
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/active_level_award";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        ActiveLevelAwardResponseBody response = new ActiveLevelAwardResponseBody();
        response.initFromJson(responseJsonObject);
        // Stored only after parsing succeeds, so a failed parse leaves the previous _responseBody
        // unchanged.
        _responseBody = response;
    }

}
