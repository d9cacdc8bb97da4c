package com.solbelor.cnpurchase;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.solbelor.cnpurchase.alipaybiling.AlipayInterface;
import com.solbelor.cnpurchase.cmgame.CmgameIAPManager;
import com.solbelor.cnpurchase.egame.EgameIAPManager;
import com.solbelor.cnpurchase.mmbilling.MMIAPManager;
import com.solbelor.cnpurchase.unicombilling.UNICOMIAPManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Use CNPurchaseController to purchase goods via telecom directly and alipay.
 * CNPurchaseController chooses one billing platform for the carrier according to the configuration
 * in the file of FTCNPurchase.config (located in the assets folder).
 * In JOIN mode the client sends the phone number, ICCID and IMEI to the server side,
 * and the server returns which billing platforms are available for the current client.
 */
public class CNPurchaseController {
	static final String TAG = "CNPURCHASE";
	/**
	 * Read from the assets folder; each line is a key and a value separated by one tab.
	 */
	static final String CompileSettingFile = "FTCNPurchase.config";
	AlipayInterface alipayInterface;

	Activity activity;
	// from compile
	public Boolean isUnicomAviliable, isMMAviliable, isCMAviliable, isEgameAviliable,
			isCTEAviliable, isAlipayAviliable;

	public Boolean showLog;

	public Boolean isHorizontal;

	// from server
	public Boolean isServerUnicomAviliable, isServerMMAviliable,
			isServerCMAviliable, isServerEgameAviliable,
			isServerCTEAviliable;

	/**
	 * Telecom operator
	 */
	public enum TeleOperation {
		/**
		 *Unknown
		 */
		NONE,
		/**
		 * Mobile
		 */
		ChinaMobile,
		/**
		 * Unicom
		 */
		ChinaUnicom,
		/**
		 * Telecom
		 */
		ChinaTeleCom
	};

	/**
	 * Operator platform
	 */
	public enum TeleOperationPlatform {
		/**
		 * Unknown
		 */
		NONE,
		/**
		 * The billing platform MM
		 */
		MM,
		/**
		 * The billing platform CMGame
		 */
		CM,
		/**
		 * The billing platform, Unicom
		 */
		UNICOM,
		/**
		 * The billing platform, Egame
		 */
		EGAME,
		/**
		 * The billing platform, CTE
		 */
		CTE
	};

	public enum TargetTeleOperationPlatform {
		NONE, MM, CM, UNICOM, EGAME, CTE, JOIN
	}

	TargetTeleOperationPlatform targetTeleOperationPlatform;

	IAPPayment iAPPayment;

	TeleOperationPlatform teleOperationPlatform;
	TeleOperation teleOperation;

	static CNPurchaseController mCNPurchaseController;

	/**
	 * Get the single instance of CNPurchaseController
	 * 
	 * @return CNPurchaseController 
	 */
	public synchronized static CNPurchaseController getInstance() {
		// Synchronized so that concurrent first calls create only one instance.
		if (mCNPurchaseController == null)
			mCNPurchaseController = new CNPurchaseController();
		return mCNPurchaseController;
	}

	String phoneNum, imsi, imei, iccid;

	/**
	 * CNPurchaseController initialization
	 * @param activity parent page
	 * @note
	 * <br>After the initialization is complete, 
	 * <br>CNPurchaseListener. OnInitComplete interface will be called to inform CNPurchaseController has been initialized.
	 */
	public void init(Activity activity) {
		this.activity = activity;

		// Reset on every init so that a platform left over from an earlier init is never reported.
		teleOperationPlatform = TeleOperationPlatform.NONE;
		teleOperation = TeleOperation.NONE;

		initCompileCNPurchaseSetting();

		if (isAlipayAviliable) {
			// Passes the static singleton, which is this instance when it was obtained through
			// getInstance.
			alipayInterface = new AlipayInterface(activity, mCNPurchaseController);
		}

		// In JOIN mode OnInitComplete is deferred until the server query finishes or fails. In
		// every other mode it is called synchronously below, so the listener must be set before
		// init.
		if (targetTeleOperationPlatform == TargetTeleOperationPlatform.JOIN) {
			TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

			if (telephonyManager != null) {
				phoneNum = telephonyManager.getLine1Number();
				imsi = telephonyManager.getSubscriberId();
				imei = telephonyManager.getDeviceId();
				iccid = telephonyManager.getSimSerialNumber();
			}
			// Any identifier may be null if the telephony service is missing or returns nothing;
			// the server query then skips it.
			updateCNPurchaseSetting();

		} else if (targetTeleOperationPlatform == TargetTeleOperationPlatform.MM) {
			iAPPayment = new MMIAPManager(activity, this);
			teleOperationPlatform = TeleOperationPlatform.MM;
		} else if (targetTeleOperationPlatform == TargetTeleOperationPlatform.CM) {
			iAPPayment = new CmgameIAPManager(activity, this);
			teleOperationPlatform = TeleOperationPlatform.CM;
		} else if (targetTeleOperationPlatform == TargetTeleOperationPlatform.UNICOM) {
			iAPPayment = new UNICOMIAPManager(activity, this);
			teleOperationPlatform = TeleOperationPlatform.UNICOM;
		} else if (targetTeleOperationPlatform == TargetTeleOperationPlatform.EGAME) {
			iAPPayment = new EgameIAPManager(activity, this);
			teleOperationPlatform = TeleOperationPlatform.EGAME;
		}

		if (targetTeleOperationPlatform != TargetTeleOperationPlatform.JOIN) {
			if (mCNPurchaseListener != null)
				mCNPurchaseListener.OnInitComplete(teleOperationPlatform);
		}

		if (showLog)
			Log.e(TAG, "END init");
	}

	private void initTeleIAPManager() {
		if (showLog)
			Log.e(TAG, "initTeleIAPManager");
		if (imsi != null) {
			// These IMSI prefixes are treated as ChinaMobile. MM is preferred when the server
			// allows it, with CM as the fallback. If MM is compiled in but the server allows
			// neither, no manager is created and the platform stays NONE.
			if (imsi.startsWith("46000") || imsi.startsWith("46002")
					|| imsi.startsWith("46007")) {
				if (isMMAviliable) {
					if (isServerMMAviliable) {
						iAPPayment = new MMIAPManager(activity, this);
						teleOperationPlatform = TeleOperationPlatform.MM;
					} else if(isServerCMAviliable) {
						iAPPayment = new CmgameIAPManager(activity, this);
						teleOperationPlatform = TeleOperationPlatform.CM;
					}
				} else if (isCMAviliable) {
					iAPPayment = new CmgameIAPManager(activity, this);
					teleOperationPlatform = TeleOperationPlatform.CM;
				}

				teleOperation = TeleOperation.ChinaMobile;
				if (showLog)
					Log.e(TAG, "Init mm");
			} else if (imsi.startsWith("46001")) {
				if (isUnicomAviliable) {
					iAPPayment = new UNICOMIAPManager(activity, this);
				}
				// The platform is reported even when Unicom is not compiled in. In that case
				// iAPPayment stays null and teleOperationPay does nothing.
				teleOperationPlatform = TeleOperationPlatform.UNICOM;
				teleOperation = TeleOperation.ChinaUnicom;
				if (showLog)
					Log.e(TAG, "Init unicom");
			} else if (imsi.startsWith("46003")) {
				if (isEgameAviliable) {
					iAPPayment = new EgameIAPManager(activity, this);
				}
				teleOperationPlatform = TeleOperationPlatform.EGAME;
				teleOperation = TeleOperation.ChinaTeleCom;
				if (showLog)
					Log.e(TAG, "Init egame");
			}
		}

		// Reached on the UI thread whether or not the server answered. With a null or unmatched
		// IMSI the platform reported is NONE.
		if (mCNPurchaseListener != null)
			mCNPurchaseListener.OnInitComplete(teleOperationPlatform);
	}

	private CNPurchaseController() {
	}

	/**
	 * Get the current carrier's billing platform
	 * @return The current carrier's billing platform enum TeleOperationPlatform
	 */
	public TeleOperationPlatform currentTeleOperationPlatform() {
		return teleOperationPlatform;
	}

	/**
	 * Get the current carrier name
	 * @return The current carrier's provider enum TeleOperation operator name
	 */
	public TeleOperation currentTeleOperation() {
		return teleOperation;
	}

	/**
	 * Transaction and payment for goods via the current telecom billing platform, run on the UI thread
	 * @param code price code
	 * @note
	 * <br>payment result will be informed by OnPaySuccess,OnPayCancel,OnPayFailed
	 */
	public void teleOperationPay(final String code) {
		// If iAPPayment is null, nothing happens and no pay callback fires. Exceptions from Pay
		// are only printed and are not reported as a failure.
		activity.runOnUiThread(new Runnable() {
			public void run() {
				try {
					if (iAPPayment != null)
						iAPPayment.Pay(code);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Alipay pay instantly
	 * @param msg   price code
	 */
	public void alipay(String msg) {
		// alipayInterface exists only after init has run with isAlipayAviliable set to true.
		alipayInterface.pay(msg);
	};

	private void initCompileCNPurchaseSetting() {
		try {
			InputStreamReader inStream = new InputStreamReader(activity.getAssets().open(CompileSettingFile));
			BufferedReader reader = new BufferedReader(inStream);
			String line = null;

			while ((line = reader.readLine()) != null) {
				String[] ss = line.split("\t");

				// A malformed line stops reading, so keys on later lines keep their previous
				// values.
				if (ss.length != 2) {
					Log.e(TAG, CompileSettingFile + " format error:" + line);
					return;
				}

				// Lines with unknown keys are ignored. An unknown mode name makes valueOf throw,
				// which ends the whole read through the catch below.
				if (ss[0].equals("ClientTeleOpMode"))
					targetTeleOperationPlatform = TargetTeleOperationPlatform.valueOf(ss[1]);

				// Boolean.valueOf yields true only for "true", ignoring case; any other text gives
				// false.
				if (ss[0].equals("isUnicomAviliable"))
					isUnicomAviliable = Boolean.valueOf(ss[1]);

				if (ss[0].equals("isMMAviliable"))
					isMMAviliable = Boolean.valueOf(ss[1]);

				if (ss[0].equals("isCMAviliable"))
					isCMAviliable = Boolean.valueOf(ss[1]);

				if (ss[0].equals("isEgameAviliable"))
					isEgameAviliable = Boolean.valueOf(ss[1]);

				if (ss[0].equals("isCTEAviliable"))
					isCTEAviliable = Boolean.valueOf(ss[1]);

				if (ss[0].equals("isAlipayAviliable"))

					isAlipayAviliable = Boolean.valueOf(ss[1]);

				if (ss[0].equals("showLog"))
					showLog = Boolean.valueOf(ss[1]);

				if (ss[0].equals("isHorizontal"))
					isHorizontal = Boolean.valueOf(ss[1]);

			}

			if (showLog) {
				Log.e(TAG, "targetTeleOperationPlatform:"
						+ targetTeleOperationPlatform);
				Log.e(TAG, "isUnicomAviliable:" + isUnicomAviliable);
				Log.e(TAG, "isMMAviliable:" + isMMAviliable);
				Log.e(TAG, "isCMAviliable:" + isCMAviliable);
				Log.e(TAG, "isEgameAviliable:" + isEgameAviliable);
				Log.e(TAG, "isCTEAviliable:" + isCTEAviliable);
				Log.e(TAG, "isAlipayAviliable" + isAlipayAviliable);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void updateCNPurchaseSetting() {
		// These are the results cached from the last server reply, or true before any reply has
		// been stored. They stand whenever the query fails or is skipped.
		isServerUnicomAviliable = activity.getPreferences(
				Activity.MODE_PRIVATE).getBoolean("unicom", true);
		isServerMMAviliable = activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("mm", true);
		isServerCMAviliable = activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("cm", true);
		isServerEgameAviliable = activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("egame", true);
		isServerCTEAviliable = activity.getPreferences(Activity.MODE_PRIVATE).getBoolean("cte", true);

		// The network request runs off the UI thread. The result is handed back to the UI thread
		// in obtainSettingFromServer.
		Thread updateThread = new Thread(new Runnable() {
			@Override
			public void run() {
				obtainSettingFromServer();
			}
		});

		updateThread.start();
	}

	static final String SERVER_ADDR = "http://config.example:8082/q";

	void obtainSettingFromServer() {
		try {
			String addr = SERVER_ADDR + "?pkg=" + activity.getPackageName();

			Boolean hasAnyParemeter = false;
			if (phoneNum != null && phoneNum.length() > 0) {
				addr += "&&num=" + phoneNum;
				hasAnyParemeter = true;
			}

			if (iccid != null && iccid.length() > 0) {
				addr += "&&iccid=" + iccid;
				hasAnyParemeter = true;
			}

			if (imei != null && imei.length() > 0) {
				addr += "&&imei=" + imei;
				hasAnyParemeter = true;
			}



			if (showLog)
				Log.e(TAG, "addr:" + addr);

			// With no phone number, ICCID or IMEI, no request is sent and the cached flags are
			// used unchanged.
			if (hasAnyParemeter) {

				String result = executeHttpGet(new URL(addr));



				if (result != null && result.length() > 0) {
					// The reply is split on commas. A piece naming a platform sets its flag to
					// whether the piece also contains "true". For example "mm:true,cm:false" makes
					// MM true and CM false. Platforms not named keep their cached value.
					String[] ss = result.split(",");
					if (ss != null)
						for (int i = 0; i < ss.length; i++) {
							if (ss[i].contains("unicom"))
								if (ss[i].contains("true"))
									isServerUnicomAviliable = true;
								else {
									isServerUnicomAviliable = false;
								}

							if (ss[i].contains("mm"))
								if (ss[i].contains("true"))
									isServerMMAviliable = true;
								else
									isServerMMAviliable = false;

							if (ss[i].contains("cm"))
								if (ss[i].contains("true"))
									isServerCMAviliable = true;
								else
									isServerCMAviliable = false;

							if (ss[i].contains("egame"))
								if (ss[i].contains("true"))
									isServerEgameAviliable = true;
								else
									isServerEgameAviliable = false;

							if (ss[i].contains("cte"))
								if (ss[i].contains("true"))
									isServerCTEAviliable = true;
								else
									isServerCTEAviliable = false;

						}
				}

				if (showLog)
					Log.e(TAG, "result:" + result);

				// The flags are persisted whenever a request was attempted, including after an
				// empty reply, which writes back the unchanged values.
				activity.getPreferences(Activity.MODE_PRIVATE).edit()
						.putBoolean("unicom", isServerUnicomAviliable).commit();
				activity.getPreferences(Activity.MODE_PRIVATE).edit()
						.putBoolean("mm", isServerMMAviliable).commit();
				activity.getPreferences(Activity.MODE_PRIVATE).edit()
						.putBoolean("cm", isServerCMAviliable).commit();
				activity.getPreferences(Activity.MODE_PRIVATE).edit()
						.putBoolean("egame", isServerEgameAviliable).commit();
				activity.getPreferences(Activity.MODE_PRIVATE).edit()
						.putBoolean("cte", isServerCTEAviliable).commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Runs even after an exception, so the listener always receives OnInitComplete in JOIN
		// mode.
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				try {
					initTeleIAPManager();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public String executeHttpGet(URL url) {
		HttpURLConnection conn = null;
		InputStreamReader isReader = null;
		String result = null;

		try {

			conn = (HttpURLConnection) url.openConnection();
			// Only the read is bounded, to 5000 ms.
			conn.setReadTimeout(5000);
			isReader = new InputStreamReader(conn.getInputStream());

			BufferedReader reader = new BufferedReader(isReader);

			result = null;
			StringBuffer strBuffer = new StringBuffer();

			String line = null;
			while ((line = reader.readLine()) != null) {
				// Lines are joined without separators, so "a" and "b" on two lines give "ab".
				strBuffer.append(line);
			}

			// Returns null on any failure, or an empty string for an empty body.
			result = strBuffer.toString();

		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			if (isReader != null) {
				try {
					isReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return result;
	}

	/**
	 * Load telecom pay codes from a tab separated file in the assets folder
	 * @param context 
	 * @param file file name in the assets folder
	 * @return  Map<String, String> holding every pair in both directions (key to value and value to key),
	 * or null if a line is not made of two tab separated fields or the file can't be read
	 */
	public static Map<String, String> loadTelePurchaseCode(Context context, String file) {

		try {
			InputStreamReader inStream = new InputStreamReader(context.getAssets().open(file));
			BufferedReader reader = new BufferedReader(inStream);
			String line = null;

			 Map<String, String>  outcodes = new HashMap<String, String>();



			while ((line = reader.readLine()) != null) {
				String[] ss = line.split("\t");

				if (ss.length != 2) {
					Log.e(TAG, file + " format error:" + line);
					return null;
				}

				// Each pair is stored both ways. For example "A1\t100" maps A1 to 100 and 100 to
				// A1. A later line that reuses a key overwrites the earlier entry.
				outcodes.put(ss[0], ss[1]);
				outcodes.put(ss[1], ss[0]);
			}



			return outcodes;
		} catch (IOException e) {
			e.printStackTrace();
		}

		return null;
	}

	CNPurchaseListener mCNPurchaseListener;

	/**
	 * Set the purchase listener
	 */
	public void setCNPurchaseListener(CNPurchaseListener mCNPurchaseListener) {
		this.mCNPurchaseListener = mCNPurchaseListener;
	}

	/**
	 * Pay successfully completes
	 * @param msg  price information
	 */
	public void PaySuccess(String msg) {
		if (mCNPurchaseListener != null)
			mCNPurchaseListener.OnPaySuccess(msg);
	}

	/**
	 * Goods pay failed
	 * @param msg  price information
	 */
	public void PayFailed(String msg) {
		if (mCNPurchaseListener != null)
			mCNPurchaseListener.OnPayFailed(msg);
	}
	/**
	 * Pay cancel
	 * @param msg price information
	 */
	public void PayCancel(String msg) {
		if (mCNPurchaseListener != null)
			mCNPurchaseListener.OnPayCancel(msg);
	}

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded only when a billing manager was created.
        if(iAPPayment !=null){
            iAPPayment.onActivityResult(requestCode, resultCode, data);
        }
};

	/**
	 * Setting Alipay back to the address of the business notification
	 * @param noticeUrl
	 * @note
	 * <br>
	 * This interface has no effect before init
	 */
	public void setAlipayNotifyURL(String noticeUrl) {
		// Also does nothing when Alipay is disabled in the config file.
		if (alipayInterface != null)
			alipayInterface.setNoticeUrl(noticeUrl);
	}
}
