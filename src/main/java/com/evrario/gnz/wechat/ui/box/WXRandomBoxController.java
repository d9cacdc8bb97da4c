/*
 * Sends the request to open a number of boxes of one kind. On success it applies the server's
 * returned state to the client, then hands the awards to the caller.
 */
package com.evrario.gnz.wechat.ui.box;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.OpenRandomBoxQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;
import com.evrario.gnz.wechat.tool.NotificationCenter;

public class WXRandomBoxController {
	/**
	 * Event name broadcast after a successful open, with WXRandomBox.getFreeBoxCount() as its
	 * payload.
	 */
	public static String EventRandomBoxStatusRefresh = "EventRandomBoxStatusRefresh";
	
	public static void openRandomBox(int boxID, int boxCount, final WXRandomBox.IOpenRandomBoxListener listener){
		NetUtil.openRandomBox(boxID, boxCount, new QueryFinishListener(){
			// Aborted requests and nonzero error codes do nothing: the listener is not called, so
			// callers get no failure signal.
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {
			}

			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody responseBody = query.getResponseBody();
				int errorCode = responseBody.getErrorCode();
				if(errorCode==0){
					OpenRandomBoxQuery.OpenRandomBoxQueryResponseBody trueResponseBody = (OpenRandomBoxQuery.OpenRandomBoxQueryResponseBody) responseBody;
					// Inventory, diamonds, daily tasks and achievements are replaced from the
					// response before the notifications fire, so observers read the new values.
					WXGameData.inventory.initial(trueResponseBody.getInventoryItems());
					UserController.setDiamonds(trueResponseBody.getDiamond());
					WXGameData.questList = trueResponseBody.getDailyTaskInfo();
					WXGameData.achieveList = trueResponseBody.getAchieveTaskInfo();
					
					NotificationCenter.getInstance().notifyEvent(EventRandomBoxStatusRefresh, WXRandomBox.getFreeBoxCount());
					WXWeaponController.notifyInventoryUpdate(0);
					WXQuestController.notifyQuestProgressUpdate(0,0);
					WXQuestController.notifyAchieveProgressUpdate(0,0);
					
					if(listener!=null)
						listener.onBoxOpen(trueResponseBody.getAwardList());
				}
			}});
	}
}
