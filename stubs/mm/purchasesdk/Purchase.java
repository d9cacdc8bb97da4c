// Stand-in for the China Mobile MM purchase SDK: it asks no server and answers every order as
// failed, unless a test has called setPaid(true).
package mm.purchasesdk;

import android.content.Context;

import java.util.HashMap;

public class Purchase {
    /** Result code handed to onBillingFinish for a paid order. */
    private static final int ORDER_OK = 102;
    /** Result code handed to onBillingFinish for an unpaid order. */
    private static final int ORDER_FAILED = 401;

    private static Purchase instance;
    private static boolean paid;

    /** For tests only: whether the next orders succeed (false, unpaid, until a test sets it). */
    public static void setPaid(boolean paid) {
        Purchase.paid = paid;
    }

    public static synchronized Purchase getInstance() {
        if (instance == null) {
            instance = new Purchase();
        }
        return instance;
    }

    private Purchase() {
    }

    public void setAppInfo(String appId, String appKey) {
    }

    public void setTimeout(int connectTimeout, int readTimeout) {
    }

    /**
     * Never calls onInitFinish, unlike the SDK, which reports the init result through it.
     */
    public void init(Context context, OnPurchaseListener listener) {
    }

    public void order(Context context, String paycode, int count, String tradeId, boolean multi,
            OnPurchaseListener listener) {
        HashMap<String, String> result = new HashMap<String, String>();
        result.put("Paycode", paycode);
        listener.onBillingFinish(paid ? ORDER_OK : ORDER_FAILED, result);
    }
}
