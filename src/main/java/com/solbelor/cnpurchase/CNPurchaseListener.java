package com.solbelor.cnpurchase;

/**
 * Listener for initialization and payment results of CNPurchaseController.
 */
public interface CNPurchaseListener {
	/**
	 *Pay successfully
	 * @param msg  price information
	 */
	public void OnPaySuccess(String msg);

	/**
	 * Pay cancel
	 * @param msg price information
	 */
	public void OnPayCancel(String msg);

	/**
	 *Pay failed
	 * @param msg price information
	 */
	public void OnPayFailed(String msg);

	/**
	 * Initialization complete
	 */
	public void OnInitComplete(CNPurchaseController.TeleOperationPlatform teleOperationPlatform);
}
