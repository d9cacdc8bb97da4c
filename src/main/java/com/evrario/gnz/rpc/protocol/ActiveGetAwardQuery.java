/*
 * Asks the game server to grant a month-card award and reads back the player's updated state. A
 * caller builds an ActiveGetAwardRequestBody, whose genQueryString joins the session credentials
 * and the award type into a URL query. getCommandPath supplies /z/active_get_award as the
 * endpoint. On success, setSuccessResponseBody parses the reply JSON into an
 * ActiveGetAwardResponseBody and keeps it in the inherited _responseBody. The parsed reply covers
 * diamond and gold, the month-card end time and status, HP fields, a present-bag value and a list
 * of newly granted items.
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

// 月卡领奖
public class ActiveGetAwardQuery extends RPCQuery {

    /**
     * Holds the values for one request. All eight are set once in the constructor, and
     * genQueryString only reads them.
     */
    public static class ActiveGetAwardRequestBody implements RequestBody {
        private String _openId;
        private String _openKey;
        private String _pf;
        private String _sig;
        private String _pfKey;
        private String _payToken;
        private String _sessionKey;
        /**
         * Award type, sent as the type query parameter; the reply has its own type field that is
         * parsed separately.
         */
        private int _type;

        public ActiveGetAwardRequestBody(String openid, String openkey, String pf, String sig, String pfkey, String payToken, String sessionKey, int type) {
            _openId = openid;
            _openKey = openkey;
            _pf = pf;
            _sig = sig;
            _pfKey = pfkey;
            _payToken = payToken;
            _sessionKey = sessionKey;
            _type = type;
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
            sb.append("&").append("type=").append(RPCUtil.URLEncode(_type));
            return sb.toString();
        }
    }

    public static class ActiveGetAwardResponseBody extends ResponseBody {
        private String _opendId;
        private int _diamond;
        private int _gold;
        /**
         * Read from month_card_end_time, while _awardState comes from month_card_status and
         * _hpState from is_hp_present.
         */
        private int _endtime;
        private int _awardState;
        private int _type;
        private int _hpState;
        private int _nowHp;
        private int _newPresentBag;
        private List<WXItemObject> _newItems;

        public String getOpendId() {
            return _opendId;
        }

        public int getDiamond() {
            return _diamond;
        }

        public int getGold() {
            return _gold;
        }

        public int getEndtime() {
            return _endtime;
        }

        public int getAwardState() {
            return _awardState;
        }

        public int getType() {
            return _type;
        }

        public int getHpState() {
            return _hpState;
        }

        public int getNowHp() {
            return _nowHp;
        }

        public int getNewPresentBag() {
            return _newPresentBag;
        }

        public List<WXItemObject> getNewItems() {
            return _newItems;
        }

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
            _opendId = jsonObject.getString("openid");
            _diamond = jsonObject.getInt("diamond");
            _gold = jsonObject.getInt("gold");
            _endtime = jsonObject.getInt("month_card_end_time");
            _awardState = jsonObject.getInt("month_card_status");
            _type = jsonObject.getInt("type");
            _hpState = jsonObject.getInt("is_hp_present");
            _nowHp = jsonObject.getInt("hp");
            _newPresentBag = jsonObject.getInt("new_present_bag");
            JSONArray newItems = jsonObject.getJSONArray("new_items");
            // A new list is built on each parse; an empty new_items array yields an empty list,
            // not null.
            _newItems = new ArrayList<WXItemObject>();
            for (int i = 0; i < newItems.length(); i++) {
                // Each element must be an object with id, count, level and exp; e.g.
                // {"id":3,"count":2,"level":1,"exp":0} becomes WXItemObject(3, 2, 1, 0). One
                // element without any of these keys aborts the loop and the parse.
                int itemId = newItems.getJSONObject(i).getInt("id");
                int count = newItems.getJSONObject(i).getInt("count");
                int level = newItems.getJSONObject(i).getInt("level");
                int exp = newItems.getJSONObject(i).getInt("exp");
                WXItemObject item = new WXItemObject(itemId, count, level, exp);
                _newItems.add(item);
            }
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/active_get_award";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        ActiveGetAwardResponseBody response = new ActiveGetAwardResponseBody();
        response.initFromJson(responseJsonObject);
        // This assignment runs only after initFromJson returns, so a JSONException from parsing
        // leaves any earlier _responseBody in place.
        _responseBody = response;
    }

}
