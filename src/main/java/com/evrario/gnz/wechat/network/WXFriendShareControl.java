/*
 * Sends a share-to-friend request and, when the reply's error code is 0, calls the callback stored
 * by the latest Share call.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.NetUtil;

public class WXFriendShareControl
{
	/**
	 * Static, so a later Share call replaces the callback that an earlier, still-pending request
	 * will invoke.
	 */
	private static IShareCallback _iShareCallback;

	public interface IShareCallback
	{
		public void onShareEnd();
	}
	
	public static void Share(WXShareInfo info, IShareCallback iShareCallback)
	{
		_iShareCallback = iShareCallback;
		
		NetUtil.shareToFriend(info, new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				ResponseBody responseBody = query.getResponseBody();
				int errorCode = responseBody.getErrorCode();	
				// A nonzero code calls nothing, and the abort handler below is empty.
				if(errorCode == 0)
				{
					if(_iShareCallback != null)
					{	
						_iShareCallback.onShareEnd();
					}
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				
			}
		});
	}

}
