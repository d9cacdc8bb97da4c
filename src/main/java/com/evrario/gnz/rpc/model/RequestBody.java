/*
 * Supplies the query string that genHttpGet appends after "?".
 */
package com.evrario.gnz.rpc.model;

public interface RequestBody {
	public String genQueryString();
}
