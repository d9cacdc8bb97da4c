package com.evrario.gnz.wxapi;

import com.evrario.gnz.wechat.network.WXQQPayControl;
import com.evrario.gnz.wechat.ui.dialog.WXDialogControl;
import com.solbelor.cnpurchase.CNPurchaseController;

/**
 * Starts the real-money purchases. Nothing is granted here: on a paid answer the game server
 * credits the purchase (WXQQPayControl), either from GameActivity's purchase listener (payType 1)
 * or from the success Runnable that backForResive runs.
 */
public class WXPay {

    // 1: GameActivity's purchase listener credits the purchase itself; any other type answers
    // through backForResive
    public static int payType = 0;

    // diamonds bought by pay(), or 250 for the month card
    public static int money = 0;

    /**
     * Only the last purchase's Runnables are kept, so a new purchase started before the previous
     * one is answered takes over that answer.
     */
    private static Runnable _onSuccess;
    private static Runnable _onFail;

    /**
     * Buys money diamonds (250: the month card) through CNPurchaseController, which names the
     * item by its amount.
     */
    public static void pay(int type, final int money) {
        payType = type;
        WXPay.money = money;
        _onSuccess = new Runnable() {
            public void run() {
                // Uses the money parameter captured for this purchase, not the static field that a
                // later pay() overwrites.
                WXQQPayControl.QQPay(money, 0);
            }
        };
        _onFail = new Runnable() {
            public void run() {
                WXDialogControl.getInstance().showSmallTextDialog("支付失败");
            }
        };
        CNPurchaseController.getInstance().teleOperationPay(String.valueOf(money));
    }

    /**
     * 短代: buys the product itemID (1 the first-charge pack, 2 the month card, 4 to 7 the bank's
     * diamonds) by the carrier's SMS billing through CNPurchaseController, whose pay-code file maps
     * the id to the carrier's code; the answer runs onSuccess or onFail.
     */
    public static void payDuanDai(int itemID, Runnable onSuccess, Runnable onFail) {
        // Type 0 leaves the answer to backForResive, so the caller's Runnables always run.
        payType = 0;
        _onSuccess = onSuccess;
        _onFail = onFail;
        CNPurchaseController.getInstance().teleOperationPay(String.valueOf(itemID));
    }

    /**
     * The billing SDKs' answer to the last purchase: runs its success or failure Runnable once.
     */
    public static void backForResive(boolean success) {
        Runnable callback = success ? _onSuccess : _onFail;
        // Cleared before running: a repeated answer finds nothing to run, and a callback that
        // starts a new purchase keeps its own Runnables.
        _onSuccess = null;
        _onFail = null;
        if (callback != null) {
            callback.run();
        }
    }

    /**
     * Called when the game is stopped. A purchase under way is kept: the billing SDKs show their
     * own screens over the game and answer through backForResive when they are done.
     */
    public static void WXPayStop() {
    }
}
