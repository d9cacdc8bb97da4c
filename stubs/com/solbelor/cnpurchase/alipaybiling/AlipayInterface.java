// Stand-in for the Alipay billing wrapper that CNPurchaseController uses (not in this source): it
// asks no server and answers every payment as failed, unless a test has called setPaid(true).
package com.solbelor.cnpurchase.alipaybiling;

import android.app.Activity;

import com.solbelor.cnpurchase.CNPurchaseController;

public class AlipayInterface {
    private static boolean paid;

    private final CNPurchaseController controller;

    /** For tests only: whether the next payments succeed (false, unpaid, until a test sets it). */
    public static void setPaid(boolean paid) {
        AlipayInterface.paid = paid;
    }

    public AlipayInterface(Activity activity, CNPurchaseController controller) {
        this.controller = controller;
    }

    /** The notice address is for Alipay's server, which the stand-in never calls. */
    public void setNoticeUrl(String noticeUrl) {
    }

    public void pay(String priceCode) {
        if (paid) {
            controller.PaySuccess(priceCode);
        } else {
            controller.PayFailed(priceCode);
        }
    }
}
