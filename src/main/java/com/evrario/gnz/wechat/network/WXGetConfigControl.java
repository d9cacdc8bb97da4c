/*
 * Requests the game configuration and calls the stored callback only on a reply with error code 0;
 * nothing else in the reply is read.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.tencent.NetUtil;

public class WXGetConfigControl
{
	/**
	 * A single static slot: each getConfigs call overwrites it, and the reply reads the slot when
	 * it arrives.
	 */
	private static IGetConfigCallback _iGetConfigCallback;

	public interface IGetConfigCallback
	{
		public void getConfigsEnd();
	}
	
	public static void getConfigs(IGetConfigCallback igetConfigCallback)
	{
		_iGetConfigCallback = igetConfigCallback;
		
		NetUtil.getConfigs(new QueryFinishListener()
		{
			@Override
			public void onQueryFinish(RPCQuery query)
			{
				ResponseBody responseBody = query.getResponseBody();
				int errorCode = responseBody.getErrorCode();	
				if(errorCode == 0)
				{
					if(_iGetConfigCallback != null)
					{	
						_iGetConfigCallback.getConfigsEnd();
					}
				}
			}

			// Aborts are ignored, so the callback does not fire for them.
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query)
			{
				
			}
		});
	}

}
