/*
 * Describes the /z/get_friends call. Its request carries only the current user's query from
 * SelfInfo. A successful reply becomes the caller's openid plus one OtherInfo entry per element of
 * the "friends" array. setSuccessResponseBody fills the response body before storing it in
 * _responseBody, so a parse failure leaves that field unchanged.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.OtherInfo;
import com.evrario.gnz.tencent.SelfInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetFriendsQuery extends RPCQuery
{
    @Override
    public String getCommandPath()
    {
        return "/z/get_friends";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
    {
        GetFriendsResponseBody responseBody = new GetFriendsResponseBody();
        responseBody.initFromJson(responseJsonObject);
        this._responseBody = responseBody;
    }

    public static class GetFriendsRequestBody implements RequestBody
    {
        public String _openId;
        public String _openKey;
        public String _pf;
        public String _sig;
        public String _sessionKey;

        public GetFriendsRequestBody(String openId, String openKey, String pf, String sig, String sessionKey)
        {
            this._openId = openId;
            this._openKey = openKey;
            this._pf = pf;
            this._sig = sig;
            this._sessionKey = sessionKey;
        }

        @Override
        public String genQueryString()
        {
            return SelfInfo.GetUserInfoQuery();
        }
    }

    public static class GetFriendsResponseBody extends ResponseBody
    {
        private String _openId;
        private List<OtherInfo> _friends;

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException
        {
            this._openId = jsonObject.getString("openid");

            // getJSONArray throws JSONException if "friends" is missing or is not an array. An
            // empty array yields an empty list rather than null.
            JSONArray friendArray = jsonObject.getJSONArray("friends");
            this._friends = new ArrayList<>();
            // Entries are parsed in array order, so the list keeps the reply's ordering. A
            // non-object element makes getJSONObject throw, leaving _friends only partly filled.
            for (int i = 0; i < friendArray.length(); ++i)
            {
                JSONObject friendItemJsonObject = friendArray.getJSONObject(i);
                OtherInfo friendItem = new OtherInfo();
                friendItem.initFromJson(friendItemJsonObject);
                _friends.add(friendItem);
            }
        }

        public String getOpenId()
        {
            return _openId;
        }

        /**
         * Returns the list held by this object, not a copy, so changes made by a caller are seen
         * by later calls. Before parsing, it returns null.
         */
        public List<OtherInfo> getFriends()
        {
            return _friends;
        }
    }
}
