/*
 * Fetches the player's mail and quest progress from /z/get_mail. The request sends only the shared
 * user-info query. A successful JSON reply is parsed into a GetEmailsResponseBody, which turns
 * each mails entry into an EmailInfo and the today_task and achieve_task arrays into QuestInfo
 * lists.
 */
package com.evrario.gnz.rpc.protocol;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.rpc.RPCUtil;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.EmailInfo;
import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.wechat.data.quest.QuestInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetEmailQuery extends RPCQuery
{
    public static class GetEmailsRequestBody implements RequestBody
    {
        public String _openId;

        public String _openKey;

        public String _pf;

        public String _sig;

        public String _sessionKey;

        /**
         * The constructor stores the credentials in public fields, but genQueryString builds its
         * result from SelfInfo alone.
         */
        public GetEmailsRequestBody(String openId, String openKey, String pf,
                String sig, String sessionKey)
        {
            _openId = openId;
            _openKey = openKey;
            _pf = pf;
            _sig = sig;
            _sessionKey = sessionKey;
        }

        @Override
        public String genQueryString()
        {
            // Logs the URL-encoded open id and whether URL-encoding the session key returned null,
            // then returns the user-info query unchanged.
            Debug.err("GetEmailQuery:genQueryString:   "
                    + RPCUtil.URLEncode(_openId) + " : "
                    + (RPCUtil.URLEncode(_sessionKey) == null));
              
            return SelfInfo.GetUserInfoQuery();
        }
    }

    public static class GetEmailsResponseBody extends ResponseBody
    {
        private String _openId;

        private List<EmailInfo> _emails;
        
        private List<QuestInfo>    _dailyTaskInfo;
        private List<QuestInfo>    _achieveTaskInfo;

        @Override
        protected void initContentFromJson(JSONObject jsonObject)
                throws JSONException
        {
            _openId = jsonObject.getString("openid");
            JSONArray emailsArray = jsonObject.getJSONArray("mails");
            _emails = new ArrayList<EmailInfo>();
            for (int i = 0; i < emailsArray.length(); i++)
            {
                JSONObject emailItemJsonObject = emailsArray.getJSONObject(i);
                // Each mail object is parsed by EmailInfo's own initFromJson, so the mail keys it
                // requires are decided there.
                EmailInfo emailItem = new EmailInfo();
                emailItem.initFromJson(emailItemJsonObject);
                _emails.add(emailItem);

            }
            //_dailyTaskInfo
            JSONArray questArray =  jsonObject.getJSONArray("today_task");
			// Each quest entry maps id to the quest id and count to its progress, in the server's
			// order. An empty array yields an empty list.
			_dailyTaskInfo = new ArrayList<QuestInfo>();
			int id;
			int prog;
			for (int i = 0; i < questArray.length(); i++) {
				id = questArray.getJSONObject(i).getInt("id");
				prog = questArray.getJSONObject(i).getInt("count");
				 
				_dailyTaskInfo.add(new QuestInfo(id, prog ));
			}
			//_achieveTaskInfo
			questArray = jsonObject.getJSONArray("achieve_task");
			_achieveTaskInfo = new ArrayList<QuestInfo>();
			for (int i = 0; i < questArray.length(); i++) {
				id = questArray.getJSONObject(i).getInt("id");
				prog = questArray.getJSONObject(i).getInt("count");
				
				_achieveTaskInfo.add(new QuestInfo(id, prog ));
			}
            
        }

        public String getOpenId()
        {
            return _openId;
        }

        public List<EmailInfo> getEmails()
        {
            return _emails;
        }
        
        public List<QuestInfo> getDailyTaskInfo() {
			return _dailyTaskInfo;
		}
		
		public List<QuestInfo> getAchieveTaskInfo() {
			return _achieveTaskInfo;
		}
    }

    @Override
    public String getCommandPath()
    {
        return "/z/get_mail";
    }

    @Override
    public void setSuccessResponseBody(JSONObject responseJsonObject)
            throws JSONException
    {
        GetEmailsResponseBody res = new GetEmailsResponseBody();
        res.initFromJson(responseJsonObject);
        _responseBody = res;
    }
}
