/*
 * Sends a mail action, given by optype and mailId, and applies the player state the server
 * returns. On success it records how much gold and diamond changed. It then overwrites coins,
 * diamonds, life, inventory, weapon data and achievements, and notifies quest and weapon listeners
 * before calling back. Error codes and aborts change nothing and skip the callback.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.OpenMailQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.quest.WXQuestController;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.data.weapon.WXWeaponController;

import java.util.ArrayList;

public class WXOpenMailControl {
	private static IOpenMailCalllback _iOpenMailCalllback;
	/**
	 * Set from the latest successful reply and null before any.
	 */
	public static ArrayList<Integer[]> awardItemList;
	public static int gold = 0;
	public static int diamond = 0;
	
	public static interface IOpenMailCalllback{
		void openMailEnd();
	}
	
	public static void openMail(int optype, int mailId, IOpenMailCalllback iopendMailCallback){
		_iOpenMailCalllback = iopendMailCallback;
		
		NetUtil.openMails(optype, mailId, new QueryFinishListener() {
			
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody response = query.getResponseBody();
				
				int errorCode = response.getErrorCode();
				if(errorCode == 0) {
					OpenMailQuery.OpenMailResponseBody responseBody = (OpenMailQuery.OpenMailResponseBody)response;
					// The changes must be computed before UserController overwrites the local
					// totals below. For example, a server gold of 150 with 100 stored locally
					// gives gold = 50.
					gold = responseBody.getGold() - WXGameData.userSetting.getCoins();
					diamond = responseBody.getDiamond() - WXGameData.userSetting.getDiamonds();
					UserController.setCoins(responseBody.getGold());
					UserController.setDiamonds(responseBody.getDiamond());
					UserController.SetLife(responseBody.getHp());
					WXGameData.inventory.initial(responseBody.getNewItems());
					awardItemList = responseBody.getAwardItemList();
					UserController.updateWeaponData(responseBody.getWeaponData());
					WXGameData.achieveList = responseBody.getAchieveTaskInfo();
					WXQuestController.notifyAchieveProgressUpdate(0,0);
					WXWeaponController.notifyInventoryUpdate(0);
					if(_iOpenMailCalllback != null)
						_iOpenMailCalllback.openMailEnd();
				}
			}
			
			@Override
			public void onQueryAbort(int reason, RPCQuery query) {
			}
		});
	}
}
