/*
 * Fetches notices and passes their list to the caller's callback. The callback is stored
 * statically, so a newer call replaces the one an earlier pending query will use. Aborts never
 * reach the callback.
 */
package com.evrario.gnz.wechat.network;

import com.solbelor.glengine3d.debug.Debug;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.GetNoticeQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.tencent.NoticeInfo;

import java.util.List;

public class WXNoticesControl {
	private static IGetNoticesCallback _iGetNoticesCallback;
	public static interface IGetNoticesCallback{
		void getNoticesEnd(List<NoticeInfo> noticesList);
	} 
	
	public static void GetNotices(final IGetNoticesCallback iGetNoticesCallback){

		_iGetNoticesCallback = iGetNoticesCallback;
		
		NetUtil.getNotices(new QueryFinishListener() {
			
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody responseBody = query.getResponseBody();
				
				try	{
					GetNoticeQuery.GetNoticeResponseBody trueResponseBody = (GetNoticeQuery.GetNoticeResponseBody)responseBody;
					
					// The error code is not checked. A reply that is not a notice body, or a null
					// callback, throws into the catch below, which logs the response, and the
					// callback never runs.
					_iGetNoticesCallback.getNoticesEnd(trueResponseBody.getNotices());
				}
				catch(Exception e)	{
					Debug.err("" + responseBody);
				}
			} 
			
			@Override
			public void onQueryAbort(int reason, RPCQuery query) {
			}
			
			
		});
	}
}
