package com.evrario.gnz.rpc.model;

import com.evrario.gnz.rpc.protocol.FailResponseBody;

import org.apache.http.client.methods.HttpGet;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A single RPC call: a request body, the response parsed into it, and a count of network retries
 * left.
 */
public abstract class RPCQuery {
	protected RequestBody _requestBody = null;
	protected ResponseBody _responseBody = null;
	protected int _networkRetryCount = 0;
	/**
	 * Set request body
	 * @param requestBody
	 */
	public void setRequestBody(RequestBody requestBody) {
		_requestBody = requestBody;
	}
	
	/**
	 * Get request body
	 */
	public RequestBody getRequestBody() {
		return _requestBody;
	}
	
	/**
	 * Set Response body from Json
	 * @param responseJsonObject
	 */
	public abstract void setSuccessResponseBody(JSONObject responseJsonObject) throws JSONException;
	
	/**
	 * Parses a failed response into a FailResponseBody, which also sets its error code from "ret".
	 */
	public void setFailResponseBody(JSONObject responseJsonObject) throws JSONException {
		_responseBody = new FailResponseBody();
		_responseBody.initFromJson(responseJsonObject);
	}
	
	/**
	 * Get response Body
	 */
	public ResponseBody getResponseBody() {
		return _responseBody;
	}
	
	/**
	 * Get Command path
	 * @return Command path
	 */
	public abstract String getCommandPath();
	
	
	/**
	 * Generate http get request
	 */
	public HttpGet genHttpGet(String targetUrl) {
		// The request body must be set before this is called.
		String queryString = _requestBody.genQueryString();
		
		// The URL is the target plus the command path, a "?" and the query string; targetUrl must
		// not end in a slash when the path starts with one.
		HttpGet getMethod = new HttpGet(targetUrl + getCommandPath() + "?" + queryString);
		
		return getMethod;
	}
	
	/**
	 * Set network retry count and return it
	 * @param count
	 */
	protected int setNetworkRetryCount(int count) {
		_networkRetryCount = count;
		return count;
	}
	
	/**
	 * Decrease retry count
	 * @return current retry count
	 */
	public int decreaseNetworkRetryCount() {
		// Decrements before returning, so a count of 1 gives 0 and hasNetworkRetryCount then
		// returns false.
		return --_networkRetryCount;
	}
	
	/**
	 * Has network retry count
	 */
	public boolean hasNetworkRetryCount() {
		return _networkRetryCount > 0;
	}
}
