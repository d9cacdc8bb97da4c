/*
 * Buys an item of a given type and count and reads back the player's updated state. BuyRequestBody
 * appends itemtype, itemid and count to SelfInfo.GetUserInfoQuery(), and getCommandPath supplies
 * /z/buy_item. setSuccessResponseBody parses a successful reply into a BuyAttriResponseBody kept
 * in the inherited _responseBody. The reply reports diamond, gold, hp, the item id and count, and
 * buy_hp_count.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class BuyResourceQuery extends RPCQuery {

    public static class BuyRequestBody implements RequestBody {
        private String _openId;
        private String _openKey;
        private String _pf;
        private String _signature;
        private String _sessionKey;
        private int _itemType;
        private int _itemId;
        private int _count;

        /**
         * The parameter order is itemId, count, itemType, which differs from the query order
         * itemtype, itemid, count. All three are ints, so a call that swaps them still compiles.
         */
        public BuyRequestBody(String openid, String openkey,
                String pf, String signature, String sessionKey, int itemId, int count, int itemType) {
            _openId = openid;
            _openKey = openkey;
            _pf = pf;
            _signature = signature;
            _sessionKey = sessionKey;
            _itemType = itemType;
            _itemId = itemId;
            _count = count;
        }

        @Override
        public String genQueryString() {
            StringBuilder sb = new StringBuilder();
            sb.append(SelfInfo.GetUserInfoQuery());
            sb.append("&").append("itemtype=").append(RPCUtil.URLEncode(_itemType));
            sb.append("&").append("itemid=").append(RPCUtil.URLEncode(_itemId));
            sb.append("&").append("count=").append(_count);
            return sb.toString();
        }
    }

    public static class BuyAttriResponseBody extends ResponseBody {
        private String _openId;
        private int _diamond;
        private int _gold;
        private int _hp;
        private int _itemId;
        private int _count;
        /**
         * Read from the buy_hp_count key.
         */
        private int _buyhpcount;

        public String getOpenId() {
            return _openId;
        }

        public int getGold() {
            return _gold;
        }

        public int getDiamond() {
            return _diamond;
        }

        public int getHp() {
            return _hp;
        }

        public int getItemId() {
            return _itemId;
        }

        public int getCount() {
            return _count;
        }

        public int getBuyhpcount() {
            return _buyhpcount;
        }

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
            _openId = jsonObject.getString("openid");
            _diamond = jsonObject.getInt("diamond");
            _gold = jsonObject.getInt("gold");
            _hp = jsonObject.getInt("hp");
            _itemId = jsonObject.getInt("itemid");
            _count = jsonObject.getInt("count");
            _buyhpcount = jsonObject.getInt("buy_hp_count");
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/buy_item";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        BuyAttriResponseBody response = new BuyAttriResponseBody();
        response.initFromJson(responseJsonObject);
        // Assigned only after initFromJson returns, so a failed parse keeps the previous
        // _responseBody.
        _responseBody = response;
    }
}
