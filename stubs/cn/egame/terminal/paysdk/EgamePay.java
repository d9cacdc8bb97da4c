// Stand-in for the Egame (China Telecom) payment SDK: it asks no server and answers every payment
// as failed, unless a test has called setPaid(true). A paid order is reported to the game's server
// stand-in, as the carrier's billing platform notifies the game's server.
package cn.egame.terminal.paysdk;

import android.app.Activity;

import gameserver.GameServer;

import java.util.Map;

public class EgamePay {
    /** Error code handed to payFailed for an unpaid order. */
    private static final int UNPAID = -1;

    private static boolean paid;

    /** For tests only: whether the next payments succeed (false, unpaid, until a test sets it). */
    public static void setPaid(boolean paid) {
        EgamePay.paid = paid;
    }

    public static void init(Activity activity) {
    }

    public static void pay(Activity activity, Map<String, String> params, EgamePayListener listener) {
        if (paid) {
            GameServer.carrierPaid(params.get("toolsAlias"));
            listener.paySuccess(params);
        } else {
            listener.payFailed(params, UNPAID);
        }
    }
}
