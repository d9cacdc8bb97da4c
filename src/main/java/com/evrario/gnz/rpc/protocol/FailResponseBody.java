/*
 * Response body for a failed call that keeps only the server's msg text, read in
 * initContentFromJson and returned by getMessage.
 */
package com.evrario.gnz.rpc.protocol;

import com.evrario.gnz.rpc.model.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class FailResponseBody extends ResponseBody {

	private String _message;

	public FailResponseBody() {
		super();
	}

	@Override
	public void initContentFromJson(JSONObject jsonObject)
			throws JSONException {
		_message = jsonObject.getString("msg");
	}

	public String getMessage() {
		return _message;
	}
}
