/*
 * Sends a request to collect gold from the friend with the given open id through NetUtil. Both
 * listener methods are empty, so nothing local changes after the request.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.tencent.NetUtil;

public class WXGetFriendGoldControl
{
	private static IGetFriendGoldCallback _iGetFriendGoldCallback;
	
	public static interface IGetFriendGoldCallback
	{
		public void getFriendGoldEnd();
	}
	
	public static void GetFriendGold(String fopenId, IGetFriendGoldCallback iGetFriendGoldCallback)
	{
		_iGetFriendGoldCallback = iGetFriendGoldCallback;
		
		NetUtil.getFriendGold(fopenId, new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				
			}
		});
	}
}
