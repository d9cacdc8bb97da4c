/*
 * Sends activity reward requests through NetUtil and applies the server reply to player state.
 * Each callback checks for error code 0 and casts the body to its query-specific response type. It
 * then reinitialises the inventory from the returned new items, sets diamonds and coins from the
 * reply, and passes per-activity state to the WXActivityManager singleton. Finally it runs the
 * optional listener. A non-zero error code or an aborted query changes nothing and skips the
 * listener.
 */
package com.evrario.gnz.wechat.ui.activity;

import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.ActiveGetAwardQuery;
import com.evrario.gnz.rpc.protocol.ActiveLevelAwardQuery;
import com.evrario.gnz.rpc.protocol.ActiveLoginAwardQuery;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.hero.RoleName;
import com.evrario.gnz.wechat.data.hero.RoleSetting;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;

public class WXActiviteController {

	public static String updateLevelAward = "updateLevelAward";

	public static String openActivityView = "openActivityView";

	public static String refreshActiveInfoList = "refreshActiveInfoList";

	public static String rushLoginAwardRedPoint = "rushLoginAwardRedPoint";

	public static String rushActiveRedPoint = "rushActiveRedPoint";

	public static String rushMenuActiveRedPoint = "rushMenuActiveRedPoint";

	/**
	 * Claims the login reward for loginDay. Unlike the other two methods, the listener is handed
	 * to SceneManager.run instead of being called inside the network callback.
	 */
	public static void loginAward(int loginDay, final Runnable listener) {
		NetUtil.loginAward(loginDay, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody responseBody = query.getResponseBody();
				int error = responseBody.getErrorCode();
				// Only error code 0 is handled. Any other code falls through, so no state is
				// updated and the listener never runs.
				if (error == 0) {
					ActiveLoginAwardQuery.ActiveLoginAwardResponseBody response = (ActiveLoginAwardQuery.ActiveLoginAwardResponseBody) responseBody;

					/* 奖励内容 */
					int gold = response.getGold();
					int diamond = response.getDiamond();
					int[] state = response.getStateloginaward();
					WXGameData.inventory.initial(response.getNewItems());
					UserController.setDiamonds(diamond);
					UserController.setCoins(gold);
					WXActivityManager.getInstance().setloginState(state);

					/* 解锁角色 */
					int newroleid = response.getRoleId();
					// A role id of 0 or less means no role was unlocked. An id already in the hero
					// list is skipped, so the dialog and the heroTrain event fire only the first
					// time a role arrives.
					if (newroleid > 0) {
						if (!WXGameData.heroSetting.idIsContains(newroleid)) {
							// The id is turned into a RoleName to look up its RoleSetting. The id
							// added to the list comes back from name.getID().
							RoleName name = RoleName.valueOf(newroleid);
							RoleSetting role = WXGameData.heroSetting.getRole(name);
							WXDialogControl.getInstance().showSmallTextDialog("恭喜您解锁了新的角色");
							WXGameData.heroSetting.addRoleIdlist(name.getID());
							// The unlocked RoleSetting is the payload of the heroTrain event.
							NotificationCenter.getInstance().notifyEvent("heroTrain", role);
						}
					}

					if (listener != null) {
						SceneManager.getInstance().run(new Runnable() {

							@Override
							public void run() {
								listener.run();
							}

						});
					}
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {

			}
		});
	}

	/**
	 * Claims a general activity award of the given type. Besides currency and items, the reply
	 * carries the month card end time, the card award state, the HP state, current HP and a
	 * present-bag value. All of these are pushed into UserController and WXActivityManager.
	 */
	public static void activeGetAward(int type, final Runnable listener) {
		NetUtil.activeGetAward(type, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody responseBody = query.getResponseBody();
				int error = responseBody.getErrorCode();
				if (error == 0) {
					ActiveGetAwardQuery.ActiveGetAwardResponseBody response = (ActiveGetAwardQuery.ActiveGetAwardResponseBody) responseBody;

					/* 奖励内容 */
					int diamond = response.getDiamond();
					// The end time goes to setMonthCardDays unchanged, whatever unit the server
					// uses.
					int cardEndTime = response.getEndtime();
					int cardState = response.getAwardState();
					int hpstate = response.getHpState();
					int nowHp = response.getNowHp();
					int newPresentBag = response.getNewPresentBag();
					int gold = response.getGold();
					WXGameData.inventory.initial(response.getNewItems());
					/* 设置数据 */
					UserController.setDiamonds(diamond);
					UserController.SetLife(nowHp);
					UserController.setCoins(gold);
					WXActivityManager.getInstance().setMonthCardDays(cardEndTime);
					WXActivityManager.getInstance().setCardAwardState(cardState);
					WXActivityManager.getInstance().setHpState(hpstate);
					WXActivityManager.getInstance().setNewPresentBag(newPresentBag);
					// Here the listener runs directly inside the network callback, not through
					// SceneManager.
					if (listener != null) {
						listener.run();
					}
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {

			}
		});
	}

	/**
	 * Follows the same flow as loginAward without role unlocking. The returned per-level state
	 * array is handed to setLevelAwardStat, and the listener runs directly in the callback.
	 */
	public static void activeLevelAward(int type, final Runnable listener) {
		NetUtil.activeLevelAward(type, new QueryFinishListener() {
			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody responseBody = query.getResponseBody();
				int error = responseBody.getErrorCode();
				if (error == 0) {
					ActiveLevelAwardQuery.ActiveLevelAwardResponseBody response = (ActiveLevelAwardQuery.ActiveLevelAwardResponseBody) responseBody;

					/* 奖励内容 */
					int gold = response.getGold();
					int diamond = response.getDiamond();
					int[] state = response.getStateLevelaward();
					WXGameData.inventory.initial(response.getNewItems());
					UserController.setDiamonds(diamond);
					UserController.setCoins(gold);
					WXActivityManager.getInstance().setLevelAwardStat(state);

					if (listener != null) {
						listener.run();
					}
				}
			}

			@Override
			public void onQueryAbort(int errorCode, RPCQuery query) {

			}
		});
	}
}
