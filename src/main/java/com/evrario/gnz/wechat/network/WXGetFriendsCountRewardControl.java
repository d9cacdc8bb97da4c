/*
 * Claims a reward tied to a friend count. On a reply with error code 0 the server's diamond and
 * gold values replace the local ones through UserController, and the stored callback's onEnd then
 * runs.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.GetFriendsCountRewardQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.user.UserController;

public class WXGetFriendsCountRewardControl
{
	/**
	 * A static slot overwritten by each call. onQueryFinish reads it when the reply arrives, so it
	 * must be non-null by then.
	 */
	private static IGetFriendsCountRewardCallback _iGetFriendsCountRewardCallback;

	public interface IGetFriendsCountRewardCallback
	{
		public void onEnd();
	}
	
	public static void GetFriendsCountReward(int friendCount, IGetFriendsCountRewardCallback iGetFriendsCountRewardCallback)
	{
		_iGetFriendsCountRewardCallback = iGetFriendsCountRewardCallback;
		NetUtil.getFriendsCountReward(friendCount, new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				ResponseBody responseBody = query.getResponseBody();
				int errorCode = responseBody.getErrorCode();
				if(errorCode == 0)
				{	
					GetFriendsCountRewardQuery.GetFriendsCountRewardResponseBody trueResponseBody = (GetFriendsCountRewardQuery.GetFriendsCountRewardResponseBody) responseBody;
					// The reply's values are set as the new balances, not added to the current
					// ones.
					UserController.setDiamonds(trueResponseBody.getDiamond());
					UserController.setCoins(trueResponseBody.getGold());
				}
				// onEnd runs for every reply that reaches this callback, including nonzero error
				// codes, but not on abort.
				_iGetFriendsCountRewardCallback.onEnd();
			}
	
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				
			}
		});
	}

}
