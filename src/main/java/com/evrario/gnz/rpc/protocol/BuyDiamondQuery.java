/*
 * Starts a diamond purchase. The request names a pay item and a goods URL, and the reply returns a
 * token id and a url_params string. BuyDiamondRequestBody appends payitem and goodsurl to
 * SelfInfo.GetUserInfoQuery(), and getCommandPath supplies /z/recharge. setSuccessResponseBody
 * parses a successful reply into a BuyDiamondResponseBody held in the inherited _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

//购买钻石
public class BuyDiamondQuery extends RPCQuery {

    public static class BuyDiamondRequestBody implements RequestBody {
        private String _openId;
        private String _openKey;
        private String _pf;
        private String _signature;
        private String _sessionKey;
        private String _goodsUrl;
        private String _payItem;
        private String _payToken;
        private String _pfKey;

        /**
         * The token comes before payItem and goodsUrl, and pfKey comes last. Every argument is a
         * String, so the compiler cannot catch a swapped pair; callers must keep this order.
         */
        public BuyDiamondRequestBody(String openid, String openkey,
                String pf, String signature, String sessionKey,
                String token, String payItem, String goodsUrl, String pfKey) {
            _openId = openid;
            _openKey = openkey;
            _pf = pf;
            _signature = signature;
            _sessionKey = sessionKey;
            _goodsUrl = goodsUrl;
            _payItem = payItem;
            _payToken = token;
            _pfKey = pfKey;
        }

        @Override
        public String genQueryString() {
            StringBuilder sb = new StringBuilder();
            sb.append(SelfInfo.GetUserInfoQuery());
            sb.append("&").append("payitem=").append(RPCUtil.URLEncode(_payItem));
            sb.append("&").append("goodsurl=").append(RPCUtil.URLEncode(_goodsUrl));
            return sb.toString();
        }

    }

    public static class BuyDiamondResponseBody extends ResponseBody {
        private String _openId;
        /**
         * Taken from token_id and returned by getToken.
         */
        private String _tokenId;
        /**
         * Raw string from url_params, returned by getUrl without further parsing.
         */
        private String _url;

        public String getOpenId() {
            return _openId;
        }

        public String getToken() {
            return _tokenId;
        }

        public String getUrl() {
            return _url;
        }

        @Override
        protected void initContentFromJson(JSONObject jsonObject)
                throws JSONException {
            _openId = jsonObject.getString("openid");
            _tokenId = jsonObject.getString("token_id");
            _url = jsonObject.getString("url_params");
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/recharge";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        BuyDiamondResponseBody response = new BuyDiamondResponseBody();
        response.initFromJson(responseJsonObject);
        // Stored after initFromJson returns, so a parse failure never replaces the earlier
        // _responseBody.
        _responseBody = response;
    }
}
