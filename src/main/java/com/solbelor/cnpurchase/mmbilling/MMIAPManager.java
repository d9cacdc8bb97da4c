/*
 * Wires the mm.purchasesdk Purchase singleton to CNPurchaseController. The constructor reads
 * MMAPPID and MMAPPKEY from the app's manifest meta-data, sets timeouts, and starts the SDK with
 * this object as listener. It then loads the item-to-pay-code table. Pay orders one unit of an
 * item's code, and onBillingFinish turns the SDK status code into the controller's success,
 * failure or cancel calls. The other listener methods are empty.
 */
package com.solbelor.cnpurchase.mmbilling;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.solbelor.cnpurchase.CNPurchaseController;
import com.solbelor.cnpurchase.IAPPayment;

import java.util.HashMap;
import java.util.Map;

import mm.purchasesdk.OnPurchaseListener;
import mm.purchasesdk.Purchase;

public class MMIAPManager implements OnPurchaseListener,
		IAPPayment {
	private Context context;
	private CNPurchaseController mCNPurchaseController;

	private final String TAG = "IAPListener";

	private static final String KEY_FILE = "FTCNPurchaseMM.config";

	/**
	 * Table from item name to pay code from KEY_FILE, loaded last in the constructor; Pay ignores
	 * names that are empty or not in it.
	 */
	Map<String, String> PAYKEY;

	public Purchase purchase;

	public MMIAPManager(Context context,
			CNPurchaseController mCNPurchaseController) {
		this.context = context;
		this.mCNPurchaseController = mCNPurchaseController;
		purchase = Purchase.getInstance();

		// 从meta-data读取MM计费的APPID和APPKEY
		try {
			// Exceptions here, such as a null meta-data bundle, are caught and only printed, so
			// init below still runs.
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			Object MMAPPID = appInfo.metaData.get("MMAPPID");
			Object MMAPPKEY = appInfo.metaData.get("MMAPPKEY");
			if (null != MMAPPID && null != MMAPPKEY) {

				purchase.setAppInfo(MMAPPID.toString(), MMAPPKEY.toString());
				purchase.setTimeout(10000, 10000);// 设置请求超时时间和获取计费点超时时间
			} else {
				Log.e(TAG, "MM init error:MMAPPID OR MMAPPKEY MISSING");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		try {
			// init is tried even if the app info was never set; its exceptions are also only
			// printed.
			purchase.init(context, this);
		} catch (Exception e) {
			e.printStackTrace();
		}

		this.PAYKEY = CNPurchaseController
				.loadTelePurchaseCode(context, KEY_FILE);
		
		
	}

	// 初始化计费代码回调接口实现，初始化计费代码成功后，以下接口将被调用
	@Override
	public void onInitFinish(int arg0) {

	}

	@Override
	public void onActivityResult(int arg0, int arg1, Intent arg2) {

	}

	// 供Java层回调的接口实现
	@Override
	public void onBeforeDownload() {

	}

	@Override
	public void onAfterDownload() {

	}

	@Override
	public void onBeforeApply() {

	}

	@Override
	public void onAfterApply() {

	}

	// 计费结果回调，102、104、1001 视为订购成功
	@Override
	public void onBillingFinish(int code, HashMap arg1) {
		
		if(mCNPurchaseController.showLog)
			Log.e(TAG, "billing finish, status code = " + code);
		
		String result = "订购结果：订购成功";

		String paycode = null;
		String pcode = null;

		// A null result map counts as a cancel with a null code, whatever the status code is.
		if (arg1 == null) {
			mCNPurchaseController.PayCancel(pcode);
		} else {

			// The Paycode entry is looked up in PAYKEY to get the code given to the controller.
			// For example, status 102 ends in PaySuccess, while status 200 ends in PayFailed.
			paycode = (String) arg1.get("Paycode");
			pcode = PAYKEY.get(paycode);
			// 购买结果
			if (code != 102 && code != 104 && code != 1001) {
				mCNPurchaseController.PayFailed(pcode);
				return;
				
			} else {
				if (arg1 == null) {
					return;
				}
			}

			if (mCNPurchaseController.showLog) {
				Log.e(TAG, "paycode = " + paycode + " " + pcode);
			}

			// 获取paycode
			if (paycode != null && paycode.trim().length() != 0) {
				result += ",Paycode:" + paycode;
			}
			if (arg1 == null) {
				return;
			}
			// 获取TradeID
			String tradeID = (String) arg1.get("TradeID");
			// TradeID only extends the local result text; success is reported whether or not it is
			// present.
			if (tradeID != null && tradeID.trim().length() != 0) {
				result += ",tradeid:" + tradeID;
			}
			mCNPurchaseController.PaySuccess(pcode);
		}

	}

	// 供Java层回调的接口实现
	@Override
	public void onQueryFinish(int arg0, HashMap arg1) {

	}

	// 供Java层回调的接口实现
	@Override
	public void onUnsubscribeFinish(int arg0) {

	}

	@Override
	public void Pay(String itemName) {
		if (itemName == null || itemName.length() <= 0)
			return;

		final String code = PAYKEY.get(itemName);

		if (code == null)
			return;

		// 订购
		purchase.order(context, code, 1, "0", false, this);
		return;
	}

}
