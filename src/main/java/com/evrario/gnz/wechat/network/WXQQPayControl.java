/*
 * Sends a QQ payment request through NetUtil and, when the server answers with error code 0,
 * copies the returned account state into client-side singletons and static stores: diamonds,
 * first-charge and 30-day charge data, bank settings, month-card state and the mail lists. Other
 * error codes and aborted queries leave local state untouched.
 */
package com.evrario.gnz.wechat.network;

import com.evrario.gnz.rpc.QueryFinishListener;
import com.evrario.gnz.rpc.model.RPCQuery;
import com.evrario.gnz.rpc.model.ResponseBody;
import com.evrario.gnz.rpc.protocol.QQPayQuery;
import com.evrario.gnz.tencent.EmailInfo;
import com.evrario.gnz.tencent.NetUtil;
import com.evrario.gnz.wechat.data.WXGameData;
import com.evrario.gnz.wechat.data.bank.WXBankData;
import com.evrario.gnz.wechat.data.user.UserController;
import com.evrario.gnz.wechat.tool.NotificationCenter;
import com.evrario.gnz.wechat.ui.activity.WXActiviteController;
import com.evrario.gnz.wechat.ui.activity.WXActivityManager;
import com.evrario.gnz.wechat.ui.common.WXLeftCornerPanel;
import com.evrario.gnz.wxapi.WXPay;

public class WXQQPayControl {

	public static void QQPay(int saveNum, int type) {

		NetUtil.qqPay(saveNum, type, new QueryFinishListener() {

			@Override
			public void onQueryAbort(int errCode, RPCQuery query) {

			}

			@Override
			public void onQueryFinish(RPCQuery query) {
				ResponseBody responseBody = query.getResponseBody();
				int errorCode = responseBody.getErrorCode();
				// Only code 0 is handled; any other code falls out of the switch with no effect.
				switch (errorCode) {
				case 0:
					QQPayQuery.QQPayResponseBody trueResponseBody = (QQPayQuery.QQPayResponseBody) responseBody;
					UserController.setDiamonds(trueResponseBody.getDiamod());

					WXActivityManager.getInstance().getFirstCharge();
					int[] firstCharge = trueResponseBody.getFirstCharge();

					WXActivityManager.getInstance().setFirstCharge(firstCharge);
					WXActivityManager.getInstance().setCharge(trueResponseBody.getCharge30());

					// 更新
					WXBankData.initialBankData();

					if (WXPay.money != 250) {
						WXLeftCornerPanel.getBank().reflashBank(WXBankData.bankSetting);
					}

					WXActivityManager.getInstance().setMonthCardDays(trueResponseBody.getMonthCardEndTime());
					WXActivityManager.getInstance().setCardAwardState(trueResponseBody.getMonthCardStatus());

					// Fired after the month-card fields are set, so listeners refreshing the
					// activity list see the new values.
					NotificationCenter.getInstance().notifyEvent(WXActiviteController.refreshActiveInfoList);

					// Both lists are emptied first so they mirror the response exactly; emailType
					// 1 goes to the friends list and every other type to the system list.
					WXEmailsControl.friendsEmails.clear();
					WXEmailsControl.systemEmails.clear();
					for (int i = 0; i < trueResponseBody.getEmails().size(); i++) {
						if (((EmailInfo) trueResponseBody.getEmails().get(i)).emailType == 1) {
							WXEmailsControl.friendsEmails.add((EmailInfo) trueResponseBody.getEmails().get(i));
						} else {
							WXEmailsControl.systemEmails.add((EmailInfo) trueResponseBody.getEmails().get(i));
						}
					}

					// Slot 0 holds the total, slot 1 the friend count, slot 2 the system count;
					// e.g. 5 emails with 2 of type 1 give {5, 2, 3}.
					WXGameData.emailsCount[0] = trueResponseBody.getEmails().size();
					WXGameData.emailsCount[1] = WXEmailsControl.friendsEmails.size();
					WXGameData.emailsCount[2] = WXEmailsControl.systemEmails.size();

					UserController.setAllEmailsCount(WXGameData.emailsCount[0]);

					UserController.updateEmails();
					break;
				}
			}
		});

	}

}
