/*
 * Reports a game event to "/z/event" as an event number with five int fields after the shared user
 * query. The reply body reads nothing, so a successful parse only marks that the call succeeded.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.SelfInfo;

import org.json.JSONException;
import org.json.JSONObject;

public class ReportGameRecordQuery extends RPCQuery
{
	public static class ReportGameRecordRequestBody implements RequestBody
	{	
		private int _evtNo = 0;
		private int _field1 = 0;
		private int _field2 = 0;
		private int _field3 = 0;
		private int _field4 = 0;
		private int _field5 = 0;
		
		public ReportGameRecordRequestBody(int evtNo,
											int field1,
											int field2,
											int field3,
											int field4,
											int field5)
		{
			_evtNo = evtNo;
			_field1 = field1;
			_field2 = field2;
			_field3 = field3;
			_field4 = field4;
			_field5 = field5;
		}
		
		@Override
		public String genQueryString() {
			// All six parameters are always sent, and fields the caller left at zero go out as 0.
			// For example, event 5 with fields 1 to 5 gives "&eventid=5&f1=1&f2=2&f3=3&f4=4&f5=5".
			return SelfInfo.GetUserInfoQuery() + "&" + "eventid=" + _evtNo + "&" + "f1=" + _field1 + "&" + 
					"f2=" + _field2 + "&" + "f3=" + _field3 + "&" + 
					"f4=" + _field4 + "&" + "f5=" + _field5;
		}
	}
	
	public static class ReportGameRecordResponseBody extends ResponseBody
	{
		
		/**
		 * No keys are read, so any JSON object that reaches this point parses successfully.
		 */
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
		}
	}
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException {
		// A fresh empty body is still created and stored, so callers see a non-null response body
		// after success.
		ReportGameRecordResponseBody body = new ReportGameRecordResponseBody();
		body.initFromJson(responseJsonObject);
		
		_responseBody = body;
	}

	@Override
	public String getCommandPath() {
		return "/z/event";
	}
}
