/*
 * Claims gold from a friend through /z/recv_friend_gold. The request adds the friend's URL-encoded
 * open id as fopenid to the shared user-info query. A successful reply is parsed into a
 * GetFriendGoldResponseBody with both open ids, the change_gold value and the gold value.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFriendGoldQuery extends RPCQuery
{
    public static class GetFriendGoldRequestBody implements RequestBody
    {
        public String _openId;

        public String _openKey;

        public String _pf;

        public String _sig;

        public String _sessionKey;

        public String _fopenId;

        public GetFriendGoldRequestBody(String openId, String openKey,
                String pf, String sig, String sessionKey, String fOpenId)
        {
            _openId = openId;
            _openKey = openKey;
            _pf = pf;
            _sig = sig;
            _sessionKey = sessionKey;
            _fopenId = fOpenId;
        }

        @Override
        public String genQueryString()
        {
            StringBuilder sb = new StringBuilder();
            // Only the friend id is encoded with RPCUtil.URLEncode; the user-info part is appended
            // exactly as SelfInfo returns it.
            sb.append(SelfInfo.GetUserInfoQuery()).append("&")
                    .append("fopenid=")
                    .append(RPCUtil.URLEncode(_fopenId));
            return sb.toString();
        }
    }

    public static class GetFriendGoldResponseBody extends ResponseBody
    {
        private String _openId;
        private String _fopenId;
        private int _changeGlod;
        private int _gold;

        public String getOpenId()
        {
            return _openId;
        }

        public String getFOpendId()
        {
            return _fopenId;
        }

        public int getChangeGold()
        {
            return _changeGlod;
        }

        public int getGold()
        {
            return _gold;
        }

        @Override
        protected void initContentFromJson(JSONObject jsonObject)
                throws JSONException
        {
            _openId = jsonObject.getString("openid");
            _fopenId = jsonObject.getString("fopenid");
            _changeGlod = jsonObject.getInt("change_gold");
            _gold = jsonObject.getInt("gold");
        }
    }

    @Override
    public String getCommandPath()
    {
        return "/z/recv_friend_gold";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject)
            throws JSONException
    {
    	GetFriendGoldResponseBody res = new GetFriendGoldResponseBody();
        res.initFromJson(responseJsonObject);
        _responseBody = res;
    }
}
