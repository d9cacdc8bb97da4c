/*
 * Connects the EgamePay SDK to CNPurchaseController. The constructor starts the SDK and loads the
 * item-to-code table, and Pay sends an item's code as the toolsAlias entry. The three listener
 * methods read toolsAlias back from the SDK's map to tell the controller of success, failure or
 * cancel. Log output appears only while the controller's showLog is set.
 */
package com.solbelor.cnpurchase.egame;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.solbelor.cnpurchase.CNPurchaseController;
import com.solbelor.cnpurchase.IAPPayment;

import java.util.HashMap;
import java.util.Map;

public class EgameIAPManager implements
		IAPPayment, EgamePayListener {
	Activity activity;
	/**
	 * Table from item name to pay code; Pay ignores items missing from it.
	 */
	Map<String, String> PAYKEY;
	CNPurchaseController mCNPurchaseController;

	private final String TAG = "EgameIAPManager";

	private static final String KEY_FILE = "FTCNPurchaseEgame.config";

	public EgameIAPManager(Activity activity,
			CNPurchaseController mCNPurchaseController) {
		this.activity = activity;
		this.mCNPurchaseController = mCNPurchaseController;
		EgamePay.init(activity);// 预先执行
		this.PAYKEY = CNPurchaseController.loadTelePurchaseCode(activity, KEY_FILE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void Pay(String itemName) {

		if (itemName == null || itemName.length() <= 0)
			return;

		final String code = PAYKEY.get(itemName);
		
		if(code == null)
			return;
		
		// The request travels as a map holding only toolsAlias, the same key that the callbacks
		// below read back.
		HashMap<String, String> infos = new HashMap<String, String>();
		infos.put("toolsAlias", code);// 计费代码，交费平台为此计费代码设置好的计费代码
		EgamePay.pay(activity, infos, this);// 支付，调用支付接口
		
		if(mCNPurchaseController.showLog)
			Log.e(TAG, "EGAME PAY:" + itemName + "|||" + code);

	}

	// 支付回调接口实现
	@Override
	public void payCancel(Map<String, String> arg0) {
		// The toolsAlias value is looked up in PAYKEY, so an alias absent from the table reaches
		// the controller as null.
		String pCode = PAYKEY.get(arg0.get("toolsAlias"));
		mCNPurchaseController.PayCancel(pCode);

		if(mCNPurchaseController.showLog)
			Log.e(TAG, "EGAME payCancel:" + arg0);
	}

	@Override
	public void payFailed(Map<String, String> arg0, int arg1) {
		// The int argument is only logged, not passed to the controller.
		String pCode = PAYKEY.get(arg0.get("toolsAlias"));
		mCNPurchaseController.PayFailed(pCode);

		if(mCNPurchaseController.showLog)
			Log.e(TAG, "EGAME payFailed:" + arg0 + "|||" + arg1);
	}

	@Override
	public void paySuccess(Map<String, String> arg0) {
		if(mCNPurchaseController.showLog)
			Log.e(TAG, "EGAME PAY:" + arg0);
		
		String code = arg0.get("toolsAlias");
		String code1 = PAYKEY.get(code);
		mCNPurchaseController.PaySuccess(code1);
	}
}
