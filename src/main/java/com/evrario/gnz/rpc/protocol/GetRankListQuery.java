/*
 * Describes the /z/get_ranking_list call for one ranking, chosen by a rank id. The request appends
 * the rank id, passed through RPCUtil.URLEncode, to the current user's query from SelfInfo. A
 * successful reply is parsed into the openid, the rank id given in the reply, and a list of
 * OtherInfo entries from "rank_data". setSuccessResponseBody fills the response body first and
 * stores it in _responseBody only when parsing succeeds.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.RPCUtil;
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

public class GetRankListQuery extends RPCQuery
{
    @Override
    public String getCommandPath()
    {
        return "/z/get_ranking_list";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
    {
        // If parsing fails partway, this partly filled body is discarded, because the assignment
        // to _responseBody is never reached.
        GetRankListResponseBody responseBody = new GetRankListResponseBody();
        responseBody.initFromJson(responseJsonObject);
        this._responseBody = responseBody;
    }

    public static class GetRankListRequestBody implements RequestBody
    {
        private String _openId;
        private String _openKey;
        private String _pf;
        private String _sig;
        private String _sessionKey;
        private String _rankId;

        public GetRankListRequestBody(String openId, String openKey, String pf, String sig, String sessionKey,
                                      String rankId)
        {
            this._openId = openId;
            this._openKey = openKey;
            this._pf = pf;
            this._sig = sig;
            this._sessionKey = sessionKey;
            _rankId = rankId;
        }

        @Override
        public String genQueryString()
        {
            // Unlike an int count, the rank id is a free string, so it goes through
            // RPCUtil.URLEncode before being joined after "&rank_id=".
            return SelfInfo.GetUserInfoQuery() + "&" +
                    "rank_id=" + RPCUtil.URLEncode(this._rankId);
        }
    }

    public static class GetRankListResponseBody extends ResponseBody
    {
        private String _openId;
        private String _rankId;
        private List<OtherInfo> _rank;

        @Override
        protected void initContentFromJson(JSONObject jsonObject) throws JSONException
        {
            this._openId = jsonObject.getString("openid");
            // The rank id is read from the reply, not copied from the request, so getRankId
            // reports what the server returned. A missing "rank_id" throws JSONException.
            this._rankId = jsonObject.getString("rank_id");

            JSONArray rankArray = jsonObject.getJSONArray("rank_data");
            this._rank = new ArrayList<>();
            // Items are added in the order of rank_data, so list position follows the reply's
            // ordering. An empty array yields an empty list, not null.
            for (int i = 0; i < rankArray.length(); ++i)
            {
                JSONObject rankItemJsonObject = rankArray.getJSONObject(i);
                OtherInfo rankItem = new OtherInfo();
                rankItem.initFromJson(rankItemJsonObject);
                _rank.add(rankItem);
            }
        }

        public String getOpenId()
        {
            return _openId;
        }

        public String getRankId()
        {
            return _rankId;
        }

        /**
         * Returns the stored list directly, so edits made by a caller change what later calls see.
         * Before parsing, it returns null.
         */
        public List<OtherInfo> getRank()
        {
            return _rank;
        }
    }
}
