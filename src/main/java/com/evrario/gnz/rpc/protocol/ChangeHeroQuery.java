/*
 * Requests a hero change for the current user at /z/change_hero. ChangeHeroRequestBody appends
 * hero_id to SelfInfo.GetUserInfoQuery(). setSuccessResponseBody wraps a successful reply in a
 * ChangeHeroResponseBody stored in the inherited _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ChangeHeroQuery extends RPCQuery {

    public static class ChangeHeroRequestBody implements RequestBody {
        private String _openId;
        private String _openKey;
        private String _pf;
        private String _sig;
        private String _sessionKey;
        private int _heroId;

        public ChangeHeroRequestBody(String openID, String openKey, String pf,
                String sig, String sessionKey, int id) {
            _openId = openID;
            _openKey = openKey;
            _pf = pf;
            _sig = sig;
            _sessionKey = sessionKey;
            _heroId = id;
        }

        @Override
        public String genQueryString() {
            StringBuilder sb = new StringBuilder();
            sb.append(SelfInfo.GetUserInfoQuery());
            sb.append("&").append("hero_id=").append(RPCUtil.URLEncode(_heroId));

            return sb.toString();
        }

    }

    public static class ChangeHeroResponseBody extends ResponseBody {
        private String _msg;

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException {
        }

        public String getMsg() {
            return _msg;
        }
    }

    @Override
    public String getCommandPath() {
        return "/z/change_hero";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        ChangeHeroResponseBody res = new ChangeHeroResponseBody();
        res.initFromJson(responseJsonObject);
        // Stored only after initFromJson returns, so a JSONException thrown there leaves
        // _responseBody unchanged.
        _responseBody = res;
    }

}
