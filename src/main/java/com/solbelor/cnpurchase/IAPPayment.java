/*
 * Common interface for the billing managers the controller picks, so it can start payments and
 * pass activity results to them.
 */
package com.solbelor.cnpurchase;

import android.content.Intent;

public interface IAPPayment{
    public void onActivityResult(int request, int result, Intent data);
    /**
     * The controller calls this on the UI thread with the price code, and prints any exception it
     * throws.
     */
    void Pay(String msg);
}
