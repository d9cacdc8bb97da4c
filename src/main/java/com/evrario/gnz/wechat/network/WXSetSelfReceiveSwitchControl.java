/*
 * Sends a request to change the player's own receive-life switch, stores the server's resulting
 * value in WXGameData.isReceiveHp on success, and then signals the caller through its callback.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.SetSelfReceiveLifeSwitchQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;

public class WXSetSelfReceiveSwitchControl {

	/**
	 * Held in a static field and read when the response arrives, so if SetSwitch is called again
	 * before an earlier request ends, the earlier request's completion runs the newer callback.
	 */
	private static ISetSelfReceiveLifeSwithCallback _iSetSelfReceiveLifeSwithCallback;

	public static void SetSwitch(int id, int value, ISetSelfReceiveLifeSwithCallback iSelfReceiveLifeSwithCallback) {
		_iSetSelfReceiveLifeSwithCallback = iSelfReceiveLifeSwithCallback;

		NetUtil.setSelfReceiveLifeSwitch(id, value, new QueryFinishListener() {

			@Override
			public void onQueryAbort(int errCode, RPCQuery query) {
				_iSetSelfReceiveLifeSwithCallback.onEnd();
			}

			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody responseBody = query.getResponseBody();
				int errorCode = responseBody.getErrorCode();
				switch (errorCode) {
				case 0:
					SetSelfReceiveLifeSwitchQuery.SetSelfReceiveLifeSwitchResponseBody trueResponseBody = (SetSelfReceiveLifeSwitchQuery.SetSelfReceiveLifeSwitchResponseBody) responseBody;
					// The stored value comes from the response, not from the value that was
					// requested.
					WXGameData.isReceiveHp = trueResponseBody.getValue();
					break;
				}
				// Runs after every finished query, whatever the error code; an aborted query also
				// calls it.
				_iSetSelfReceiveLifeSwithCallback.onEnd();
			}
		});

	}

	public static interface ISetSelfReceiveLifeSwithCallback {
		public void onEnd();
	}
}
