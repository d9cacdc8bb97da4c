// Stand-in for the engine's Debug (the maker's engine is not in the source): log switches, and
// log lines sent to android.util.Log while debugMode is on.
package com.solbelor.glengine3d.debug;

import android.util.Log;

public class Debug {
    private static final String TAG = "glengine3d";

    public static boolean debugMode = false;
    public static boolean printFPS = false;

    public static void err(String msg) {
        if (debugMode) {
            Log.e(TAG, msg);
        }
    }

    public static void print(String msg) {
        if (debugMode) {
            Log.i(TAG, msg);
        }
    }
}
