/*
 * Handles the /z/invite_friend_fight call. InviteFriendFightQueryRequestBody appends a target
 * fopenid to the SelfInfo user query. On success, setSuccessResponseBody parses the JSON reply
 * into a body holding the openid and fopenid strings and stores it in _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import android.util.Log;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class InviteFriendFightQuery extends RPCQuery {
    public InviteFriendFightQuery() {
    }
 
    public String getCommandPath() {
        return "/z/invite_friend_fight";
    }
 
    public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
        InviteFriendFightQueryReponseBody responseBody = new InviteFriendFightQueryReponseBody();
        // If parsing throws JSONException, the assignment below is skipped and _responseBody keeps
        // its previous value.
        responseBody.initFromJson(responseJsonObject);
        this._responseBody = responseBody;
    }
    
    public static class InviteFriendFightQueryReponseBody extends ResponseBody {
        public InviteFriendFightQueryReponseBody() {
        }
        
        public String getOpenId() {
            return this._openId;
        }
        
        public String getFOpenId(){
            return this._fopenId;
        }
        
        protected void initContentFromJson(
            JSONObject jsonObject) throws JSONException{
        	// Both keys are required, because getString throws JSONException on the first one that
        	// is missing.
        	this._openId = jsonObject.getString("openid");
        	this._fopenId =jsonObject.getString("fopenid");
	        }
        	private String _openId;
        	private String _fopenId;
        }
        
    
    public static class InviteFriendFightQueryRequestBody implements RequestBody {
        
    	public InviteFriendFightQueryRequestBody(String fopenId) {
        	this._fopenId= fopenId;
        	Log.e("FOPENID",this._fopenId);
    	}
    	
        public String genQueryString() {
        	Log.e("FOPENID","fopenid=" + this._fopenId);
        	// The id is appended as given, with no encoding call; for example, an fopenId of abc
        	// yields the SelfInfo user query followed by &fopenid=abc.
        	return SelfInfo.getUserInfoUrlQuery()+ "&" + "fopenid=" + this._fopenId;
        }
        private String _fopenId;
    }
    }
