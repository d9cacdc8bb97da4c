package com.evrario.gnz.rpc;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Encodes values for the query strings the request bodies build; null becomes the empty string.
 */
public class RPCUtil {

	public static String URLEncode(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			// Every Java platform must support UTF-8, so this branch is not expected to run.
			return value;
		}
	}

	/**
	 * A decimal number needs no escaping.
	 */
	public static String URLEncode(int value) {
		return String.valueOf(value);
	}
}
