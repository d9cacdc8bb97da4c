/*
 * Sends the start, finish and ladder-reset requests for the minor modes through NetUtil, each with
 * a QueryFinishListener that turns the reply into local state and then calls the caller's
 * Runnable. Difficulty and level arrive zero-based and are sent one-based. When the caller's
 * listener runs differs per request: start calls it only on success, finish calls it on success
 * and on abort, and reset calls it on any completed reply but never on abort.
 */
package com.evrario.gnz.wechat.ui.battle.minor;

import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.MinorFightFinishQuery;
import com.evrario.gnz.rpc.protocol.MinorLadderResetQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.ui.battle.control.WXBattleController;
import com.evrario.gnz.wechat.ui.countparts.WXCountpartsManager;

public class MinorFightController {
	
	public static void startMinorFight(int minorType, int diffi, int minorLevel,final Runnable listener){
		// Indexes go out one-based, so diffi 0 and minorLevel 4 are sent as 1 and 5. An aborted
		// start is ignored, so the caller's listener never runs in that case.
		NetUtil.MinorFightStart(minorType, diffi+1, minorLevel+1, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				if(listener !=null){
					listener.run();
				}
			}
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {}
		});
	}	
	
	public static void finishMinorFight(int minorType, int diffi, int minorLevel,int costGold, int incGold, int zombieCount, int isWin,final Runnable listener){
		NetUtil.MinorFightFinish(minorType, diffi+1, minorLevel+1, costGold, incGold,zombieCount,isWin, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				final MinorFightFinishQuery.MinorFightFinishResponseBody responseBody = (MinorFightFinishQuery.MinorFightFinishResponseBody) query.getResponseBody();
				// The state writes go inside a Runnable given to SceneManager. The listener below
				// is called right after that handoff, not from inside the Runnable.
				SceneManager.getInstance().run(new Runnable() {
					@Override
					public void run() {
						UserController.setCoins(responseBody.getGold());
						UserController.SetLife(responseBody.getHp());
						WXGameData.inventory.initial(responseBody.getInventoryItems());
						WXBattleController.getBattleData().setawardItemIds(responseBody.getAwardItemIds());
						WXBattleController.getBattleData().setawardItemCount(responseBody.getAwardItemCount());
						WXCountpartsManager.getInstance().setMinorInfo(responseBody.getMinorInfo());
						WXBattleController.getBattleData().setfinishAwardGold(responseBody.getAwardGold());
					}
				});
				if(listener != null){
					listener.run();
				}
			}
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {
				// The listener runs even when the finish request aborts, so the caller can move on
				// with no local state changed.
				if(listener != null){
					listener.run();
				}
			}
		});
	}	
	

	public static void resetTowerLadder(final Runnable listener) {
		NetUtil.MinorLadderReset( new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody baseResponseBody = query.getResponseBody();
				int errorCode = baseResponseBody.getErrorCode();
				// Only a zero error code allows the cast to the reset-specific body. With any
				// other code, diamonds and minor info stay as they were, but the listener still
				// runs.
				if(errorCode == 0){
					final MinorLadderResetQuery.MinorLadderResetResponseBody responseBody = (MinorLadderResetQuery.MinorLadderResetResponseBody) baseResponseBody;
						UserController.setDiamonds(responseBody.getDiamond());						
						WXCountpartsManager.getInstance().setMinorInfo(responseBody.getMinorInfo());	
				}
				if(listener != null){
					listener.run();
				}
			}
			// An aborted reset leaves the listener uncalled.
			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {
			}
		});
	}		

}
