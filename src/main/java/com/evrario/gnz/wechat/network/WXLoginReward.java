/*
 * Requests the login reward and, on success, sets the coin total to the server's gold value, which
 * replaces the total rather than adding to it. The stored callback runs after a finish with any
 * error code and after an abort, provided it is non-null.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.LoginRewardQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.user.UserController;

public class WXLoginReward {
	private static ILoginRewardCallback _iLoginRewardCallback;
	
	public static interface ILoginRewardCallback{
		void LoginRewardEnd();
	}
	
	public static void LoginReward(
			final ILoginRewardCallback iLoginRewardCallback){
		// Kept in a static field, so a second call before the first query ends makes both outcomes
		// notify the newer callback.
		_iLoginRewardCallback = iLoginRewardCallback;
		NetUtil.loginReward(new QueryFinishListener() {
			
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody response = query.getResponseBody();
				
				int errorCode = response.getErrorCode();
				if(errorCode == 0) {
					LoginRewardQuery.LoginRewardResponseBody responseBody = (LoginRewardQuery.LoginRewardResponseBody)response;
					
					UserController.setCoins(responseBody.getGold());
				}
				
				if(_iLoginRewardCallback != null)
					_iLoginRewardCallback.LoginRewardEnd();
			}
			
			@Override
			public void onQueryAbort(int reason, RPCQuery query) {
				if(_iLoginRewardCallback != null)
					_iLoginRewardCallback.LoginRewardEnd();
			}
		});
	}
}
