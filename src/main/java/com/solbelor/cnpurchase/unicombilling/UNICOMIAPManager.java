/*
 * Sends purchases through the dcLoader Utils payment SDK and reports results to
 * CNPurchaseController. Pay looks up the item's pay code and starts payment with this object as
 * listener. PayResult maps the returned pay code and flag to a success, failure or cancel call.
 */
package com.solbelor.cnpurchase.unicombilling;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.solbelor.cnpurchase.CNPurchaseController;
import com.solbelor.cnpurchase.IAPPayment;
import com.unicom.dcLoader.Utils;

import java.util.Map;

public class UNICOMIAPManager implements
		Utils.UnipayPayResultListener, IAPPayment {

	Context context;
	Map<String, String> PAYKEY;
	CNPurchaseController mCNPurchaseController;
	
	private static final String KEY_FILE = "FTCNPurchaseUnicom.config";

	public UNICOMIAPManager(Context context,
			CNPurchaseController mCNPurchaseController) {
		this.context = context;
		this.mCNPurchaseController = mCNPurchaseController;
		PAYKEY = CNPurchaseController.loadTelePurchaseCode(context, KEY_FILE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	@Override
	public void Pay(String itemName) {
		final String code = PAYKEY.get(itemName);
		
		if(mCNPurchaseController.showLog)
			Log.e("UNICOM", "pay:"+code);
		
		// An exception from the SDK call is printed, and no result is reported to the controller.
		try {
			Utils.getInstances().pay(context, code, this);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void PayResult(String paycode, int flag, String desc) {
		// For example, a paycode ending in 001 is looked up under the key 001.
		if (paycode != null && paycode.length() >= 3) {
			// 取paycode的后三位查找对应商品
			String code = PAYKEY.get(paycode.substring(paycode.length() - 3,
					paycode.length()));

			if(mCNPurchaseController.showLog)
				Log.e("UNICOM", paycode + " " + flag + " " + desc);
			
			// Flags 9 and 15 count as success and 2 as failure; any other flag is reported as a
			// cancel.
			if (flag == 9 || flag == 15) {
				mCNPurchaseController.PaySuccess(code);
				return;
			}
			if (flag == 2) {
				mCNPurchaseController.PayFailed(code);
				return;
			}

			mCNPurchaseController.PayCancel(code);
		} else {
			// A null paycode, or one shorter than three characters, is reported as a failure with
			// a null code.
			if(mCNPurchaseController.showLog)
				Log.e("UNICOM", "check paycode:" + paycode + " " + flag + " " + desc);
			
			
			// 没有收到有效的paycode
			mCNPurchaseController.PayFailed(null);
		}
	}
}
