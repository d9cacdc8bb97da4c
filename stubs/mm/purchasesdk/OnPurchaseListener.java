// Stand-in for the China Mobile MM purchase SDK's listener.
package mm.purchasesdk;

import java.util.HashMap;

public interface OnPurchaseListener {
    void onInitFinish(int code);

    void onBillingFinish(int code, HashMap result);

    void onQueryFinish(int code, HashMap result);

    void onUnsubscribeFinish(int code);

    void onBeforeApply();

    void onAfterApply();

    void onBeforeDownload();

    void onAfterDownload();
}
