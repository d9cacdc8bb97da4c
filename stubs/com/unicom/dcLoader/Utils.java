// Stand-in for the China Unicom payment SDK: it asks no server and answers every payment as
// failed, unless a test has called setPaid(true).
package com.unicom.dcLoader;

import android.app.Activity;
import android.content.Context;

public class Utils {
    /** Result flags handed to PayResult. */
    private static final int SUCCESS = 9;
    private static final int FAILED = 2;

    public interface UnipayPayResultListener {
        void PayResult(String paycode, int flag, String desc);
    }

    private static Utils instance;
    private static boolean paid;

    /** For tests only: whether the next payments succeed (false, unpaid, until a test sets it). */
    public static void setPaid(boolean paid) {
        Utils.paid = paid;
    }

    public static synchronized Utils getInstances() {
        if (instance == null) {
            instance = new Utils();
        }
        return instance;
    }

    private Utils() {
    }

    public void initSDK(Activity activity, int mode) {
    }

    public void pay(Context context, String paycode, UnipayPayResultListener listener) {
        if (paid) {
            listener.PayResult(paycode, SUCCESS, "paid");
        } else {
            listener.PayResult(paycode, FAILED, "unpaid");
        }
    }
}
