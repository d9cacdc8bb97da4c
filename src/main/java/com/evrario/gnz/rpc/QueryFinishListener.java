/*
 * Callback for an RPCQuery that either completes or aborts with an int reason.
 */
package com.evrario.gnz.rpc;

import com.evrario.gnz.rpc.model.RPCQuery;

public interface QueryFinishListener {
	public void onQueryFinish(RPCQuery completeQuery);

	public void onQueryAbort(int reason, RPCQuery abortedQuery);
}
