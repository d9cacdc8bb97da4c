/*
 * Queries the player's balance at "/z/get_balance", sending a charge amount and a charge30 flag
 * after the shared user query. The reply carries the diamond counts and the first-save and
 * saved-amount values. It also carries a per-tier first-charge array, month card data and a list
 * of mails. Each mail object is handed to EmailInfo.initFromJson, so the mail format is defined
 * there. Every key is required, and a missing one throws JSONException.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.RequestBody;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.EmailInfo;
import com.evrario.gnz.tencent.SelfInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QQPayQuery extends RPCQuery
{
	public static class QQPayRequestBody implements RequestBody
	{	
		private int _saveNum = 0;
		private int _type = 0;
		public QQPayRequestBody(int saveNum,int type)
		{
			_saveNum = saveNum;
			_type = type;
		}		
		@Override
		public String genQueryString() {
			// For example, saveNum 10 and type 1 give "<user query>&charge=10&charge30=1".
			return SelfInfo.GetUserInfoQuery() + "&" + "charge=" + _saveNum + "&" + "charge30=" + _type;
		}
	}
	
	public static class QQPayResponseBody extends ResponseBody
	{
		private String _openId;
		private int _diamond;
		private int _genDiamond;
		private int _firstSvae;
		private int _saveAmt;
		private int[] _firstCharge;
		private int _charge30;
		private int _monthCardEndTime;
		private int _monthCardStatus;
		private List<EmailInfo> _emails;	
		
		public int getDiamod(){
			return _diamond;
		}
		public int getGenDimaon(){
			return _genDiamond;
		}
		public int getFirstSave(){
			return _firstSvae;
		}
		public int getSaveAmt(){
			return _saveAmt;
		}
		public int[] getFirstCharge(){
			return _firstCharge;
		}
		public int getCharge30(){
			return _charge30;
		}
		public int getMonthCardEndTime(){
			return _monthCardEndTime;
		}
		public int getMonthCardStatus(){
			return _monthCardStatus;
		}
		public List<EmailInfo> getEmails(){
			return _emails;
		}

		
		@Override
		protected void initContentFromJson(JSONObject jsonObject)
				throws JSONException 
		{
			_openId = jsonObject.getString("openid");
			_diamond = jsonObject.getInt("diamond");
			_genDiamond = jsonObject.getInt("gen_diamond");
			_firstSvae = jsonObject.getInt("first_save");
			_saveAmt = jsonObject.getInt("save_amt");
			JSONArray charge =  jsonObject.getJSONArray("first_charges");
			// The array is sized from the JSON array, so an empty "first_charges" gives a
			// zero-length array rather than null.
			_firstCharge = new int[charge.length()];
			for(int i=0;i<charge.length();i++)
			{
				_firstCharge[i]=charge.getInt(i);
			}
			// getCharge30 returns this reply value from "charge_info_award", not the charge30
			// value that was sent in the request.
			_charge30=jsonObject.getInt("charge_info_award");
			_monthCardEndTime = jsonObject.getInt("month_card_end_time");
			_monthCardStatus = jsonObject.getInt("month_card_status");
			
			// _emails is created just before the loop. If EmailInfo.initFromJson throws on one
			// mail, the list keeps the mails parsed so far and the exception propagates.
			JSONArray emailsArray = jsonObject.getJSONArray("mails");
			_emails = new ArrayList<EmailInfo>();
			for (int i = 0; i < emailsArray.length(); i++)
			{
				JSONObject emailItemJsonObject = emailsArray.getJSONObject(i);
				EmailInfo emailItem = new EmailInfo();
				emailItem.initFromJson(emailItemJsonObject);
				
				_emails.add(emailItem);
			}
		}
	}
	
	@Override
	public void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException
	{
		QQPayResponseBody body = new QQPayResponseBody();
		body.initFromJson(responseJsonObject);
		
		// The body is stored only when every field has parsed.
		_responseBody = body;
	}

	@Override
	public String getCommandPath() {
		return "/z/get_balance";
	}
}
