/*
 * Sends a resource-grant request to /z/gm_add_attr and reads back the player's resulting openid,
 * diamond, gold and hp. AddRequestBody renders openid, attrtype and attrcount as a query string.
 * setSuccessResponseBody parses a successful reply into an AddAttriResponseBody kept in the
 * inherited _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class AddResourceQuery extends RPCQuery {

    public static class AddRequestBody implements RequestBody {
        private String _openId;
        private int _attrCount;
        private int _attrType;

        /**
         * Arguments arrive as type, then count, the same order in which they appear in the query.
         */
        public AddRequestBody(String openid, int type, int count) {
            _openId = openid;
            _attrCount = count;
            _attrType = type;
        }

        @Override
        public String genQueryString() {
            StringBuilder sb = new StringBuilder();
            sb.append("openid=").append(RPCUtil.URLEncode(_openId));
            sb.append("&").append("attrtype=").append(RPCUtil.URLEncode(_attrType));
            // The count is appended as plain decimal text without RPCUtil.URLEncode; e.g. a count
            // of 50 gives attrcount=50.
            sb.append("&").append("attrcount=").append(_attrCount);
            return sb.toString();
        }
    }

    public static class AddAttriResponseBody extends ResponseBody {
        private String _openId;
        private int _diamond;
        private int _gold;
        private int _hp;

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

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
            _openId = jsonObject.getString("openid");
            _diamond = jsonObject.getInt("diamond");
            _gold = jsonObject.getInt("gold");
            _hp = jsonObject.getInt("hp");
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/gm_add_attr";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        AddAttriResponseBody response = new AddAttriResponseBody();
        response.initFromJson(responseJsonObject);
        // Stored only after initFromJson returns, so a failed parse keeps the previous
        // _responseBody.
        _responseBody = response;
    }
}
