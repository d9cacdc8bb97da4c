/*
 * Describes the /z/recv_friend_award call. The request body builds its query string from the
 * current user's query in SelfInfo and appends a friend count. A successful JSON reply is parsed
 * into a response body holding the openid and three integer amounts. setSuccessResponseBody
 * creates and fills that body before storing it in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class GetFriendsCountRewardQuery extends RPCQuery
{
    @Override
    public String getCommandPath()
    {
        return "/z/recv_friend_award";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
    {
        GetFriendsCountRewardResponseBody responseBody = new GetFriendsCountRewardResponseBody();
        // If initFromJson throws JSONException, the assignment below is never reached, so
        // _responseBody keeps whatever value it held before this call.
        responseBody.initFromJson(responseJsonObject);
        this._responseBody = responseBody;
    }

    public static class GetFriendsCountRewardRequestBody implements RequestBody
    {
        public String _openId;
        public String _openKey;
        public String _pf;
        public String _sig;
        public String _sessionKey;
        public int _friendCount;

        public GetFriendsCountRewardRequestBody(String openId, String openKey, String pf, String sig, String sessionKey, int friendCount)
        {
            this._openId = openId;
            this._openKey = openKey;
            this._pf = pf;
            this._sig = sig;
            this._sessionKey = sessionKey;
            this._friendCount = friendCount;
        }

        @Override
        public String genQueryString()
        {
            // The friend count is an int, so it needs no URL encoding. With friendCount 12, the
            // result is the user query followed by "&friend_count=12".
            return SelfInfo.GetUserInfoQuery() + "&" +
                    "friend_count=" + this._friendCount;
        }
    }

    public static class GetFriendsCountRewardResponseBody extends ResponseBody
    {
        private String _openId;
        private int _gold;
        private int _diamond;
        private int _changeDiamond;

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException
        {
            // Each getter throws JSONException when its key is absent or its value cannot be read
            // as the requested type, which stops the parse at that field.
            this._openId = jsonObject.getString("openid");
            this._gold = jsonObject.getInt("gold");
            this._diamond = jsonObject.getInt("diamond");
            this._changeDiamond = jsonObject.getInt("change_diamond");
        }

        public String getOpenId()
        {
            return _openId;
        }

        public int getGold()
        {
            return _gold;
        }

        public int getDiamond()
        {
            return _diamond;
        }

        public int getChangeDiamond()
        {
            // Before initContentFromJson has run, this and the other int getters return 0 and
            // getOpenId returns null.
            return _changeDiamond;
        }
    }
}
