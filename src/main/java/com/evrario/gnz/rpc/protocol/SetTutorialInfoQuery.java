/*
 * Sends an array of integers as numbered index parameters to /z/new_course_info. It parses the
 * echoed openid into a SetTutorialInfoResponseBody, which setSuccessResponseBody keeps in
 * _responseBody.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class SetTutorialInfoQuery extends RPCQuery 
{

	public static class SetTutorialInfoRequestBody implements RequestBody 
	{
		public int[] _tutorialInfo = null;

		
		public SetTutorialInfoRequestBody(
			int[] info) 
		{
			_tutorialInfo = info;
		}
		
		@Override
		public String genQueryString() 
		{
			String ret = SelfInfo.GetUserInfoQuery();
			// Parameter names are 1-based, so {3, 0, 7} becomes &index1=3&index2=0&index3=7. An
			// empty array adds nothing after the user-info query. A null array throws
			// NullPointerException here because length is read directly.
			for (int i = 0; i < _tutorialInfo.length; ++i) {
				ret += "&index" + (i+1) + "=" + _tutorialInfo[i];
			}
			return ret;
		}
		
	}
	
	public static class SetTutorialInfoResponseBody extends ResponseBody 
	{

		private String _openId = null;
		
		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			// A missing openid throws JSONException.
			_openId = jsonObject.getString("openid");
		}
		
		public String getOpenId()
		{
			return _openId;
		}
	}
	
	@Override
	public String getCommandPath() 
	{
		return "/z/new_course_info";
	}

	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject)
			throws JSONException 
	{
		SetTutorialInfoResponseBody res = new SetTutorialInfoResponseBody();
		res.initFromJson(responseJsonObject);
		_responseBody = res;
	}

}
