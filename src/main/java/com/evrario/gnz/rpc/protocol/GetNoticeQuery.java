/*
 * Describes the /z/get_systemmsg call. The request sends only the current user's query from
 * SelfInfo. A successful reply's "msgs" array is parsed into NoticeInfo objects, kept alongside
 * the caller's openid. setSuccessResponseBody stores the filled response body in _responseBody
 * only after parsing succeeds. This code assigns each notice's id from its array index instead of
 * reading it from the reply.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.NoticeInfo;
import com.evrario.gnz.tencent.SelfInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetNoticeQuery extends RPCQuery
{
    @Override
    public String getCommandPath()
    {
        return "/z/get_systemmsg";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
    {
        GetNoticeResponseBody responseBody = new GetNoticeResponseBody();
        // A JSONException thrown here skips the assignment below, so a failed parse never replaces
        // a previously stored response body.
        responseBody.initFromJson(responseJsonObject);
        this._responseBody = responseBody;
    }

    public static class GetNoticeRequestBody implements RequestBody
    {
        public String _openId;
        public String _openKey;
        public String _pf;
        public String _sig;
        public String _sessionKey;

        public GetNoticeRequestBody(String openId, String openKey, String pf, String sig, String sessionKey)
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

    public static class GetNoticeResponseBody extends ResponseBody
    {
        private String _openId;
        private List<NoticeInfo> _notices;

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException
        {
            this._openId = jsonObject.getString("openid");

            // The reply names this array "msgs". A missing key or a non-array value throws
            // JSONException, while an empty array gives an empty list.
            JSONArray noticesArray = jsonObject.getJSONArray("msgs");
            this._notices = new ArrayList<>();
            for (int i = 0; i < noticesArray.length(); ++i)
            {
                JSONObject noticeItemJsonObject = noticesArray.getJSONObject(i);
                NoticeInfo noticeItem = new NoticeInfo();
                // id is assigned after this call, so the index replaces any id that initFromJson
                // may have set. For three messages, the ids are 0, 1 and 2.
                noticeItem.initFromJson(noticeItemJsonObject);
                // Notices are identified by their position in the list
                noticeItem.id = i;
                _notices.add(noticeItem);
            }
        }

        public String getOpenId()
        {
            return _openId;
        }

        /**
         * Callers receive the list itself, so the ids match list positions only while its order is
         * left unchanged.
         */
        public List<NoticeInfo> getNotices()
        {
            return _notices;
        }
    }
}
