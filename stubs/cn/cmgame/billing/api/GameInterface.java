// Stand-in for the China Mobile game-base billing SDK: it asks no server and answers every billing
// as failed, unless a test has called setPaid(true).
package cn.cmgame.billing.api;

import android.app.Activity;

public class GameInterface {
    /** Result statuses handed to IPayCallback.onResult. */
    private static final int SUCCESS = 1;
    private static final int FAILED = 2;

    public interface IPayCallback {
        void onResult(int status, String billingIndex, Object obj);
    }

    private static boolean paid;

    /** For tests only: whether the next billings succeed (false, unpaid, until a test sets it). */
    public static void setPaid(boolean paid) {
        GameInterface.paid = paid;
    }

    public static void initializeApp(Activity activity) {
    }

    public static void doBilling(Activity activity, boolean isUseSim, boolean isRepeated,
            String billingIndex, String cpParam, IPayCallback callback) {
        callback.onResult(paid ? SUCCESS : FAILED, billingIndex, null);
    }
}
