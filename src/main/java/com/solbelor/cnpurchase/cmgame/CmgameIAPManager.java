/*
 * Connects the GameInterface billing SDK to CNPurchaseController. The constructor starts the SDK
 * and loads the item-to-pay-code table. Pay starts billing for one item and passes this object as
 * the callback, so results come back through onResult and are forwarded to the controller.
 */
package com.solbelor.cnpurchase.cmgame;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.cmgame.billing.api.GameInterface;

import com.solbelor.cnpurchase.CNPurchaseController;
import com.solbelor.cnpurchase.IAPPayment;

import java.util.Map;

public class CmgameIAPManager implements IAPPayment, GameInterface.IPayCallback {
	Activity activity;
	private CNPurchaseController mCNPurchaseController;
	/**
	 * Table from item name to pay code, read from KEY_FILE; Pay returns silently for an empty name
	 * or an item with no entry.
	 */
	Map<String, String> PAYKEY;

	private static final String KEY_FILE = "FTCNPurchaseCM.config";
	static final String TAG = "CmgameIAPManager";

	public CmgameIAPManager(Activity activity,
			CNPurchaseController mCNPurchaseController) {
		// 初始化基地
		GameInterface.initializeApp(activity);
		this.activity = activity;
		this.PAYKEY = CNPurchaseController.loadTelePurchaseCode(activity, KEY_FILE);
		this.mCNPurchaseController = mCNPurchaseController;

	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	public void Pay(String itemName) {

		if (itemName == null || itemName.length() <= 0)
			return;
		
		final String code = PAYKEY.get(itemName);

		if (code == null)
			return;

		// The result of this request arrives later in onResult on this same object.
		GameInterface.doBilling(activity, true, true, code, null, this);

	}

	// 1: 成功, 2: 失败, 3: 取消
	@Override
	public void onResult(int status, String data, Object obj) {
		// Any status other than 1 or 3 is reported as a failure. In each case the callback data
		// string is looked up in PAYKEY and the result, possibly null, goes to the controller.
		switch (status) {
		case 1:
			String code = PAYKEY.get(data);
			mCNPurchaseController.PaySuccess(code);
			if(mCNPurchaseController.showLog)
				Log.e(TAG, "cm pay success:" + code);
			break;
		case 3:
			mCNPurchaseController.PayCancel(PAYKEY.get(data));
			break;
		case 2:
			mCNPurchaseController.PayFailed(PAYKEY.get(data));
			break;
		default:
			mCNPurchaseController.PayFailed(PAYKEY.get(data));
			break;
		}
	}

}
