/*
 * Thin static wrappers over the app's default SharedPreferences, with a getter and a setter for
 * each type. Every getter falls back to the caller's default when the key is absent.
 */
package com.evrario.gnz.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Plain values in the default SharedPreferences; the Encode/Decode pair stores them through
 * SecuredPreferenceUtil instead.
 */
public class DefaultPreferenceUtil
{
    /**
     * Looked up again on every call. The context only selects which app's default file is used.
     */
    private static SharedPreferences pref(Context context)
    {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue)
    {
        return pref(context).getBoolean(key, defaultValue);
    }

    public static void setBoolean(Context context, String key, boolean value)
    {
        // commit writes synchronously before returning, and its success flag is discarded; the
        // other setters do the same.
        pref(context).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String key, int defaultValue)
    {
        return pref(context).getInt(key, defaultValue);
    }

    public static void setInt(Context context, String key, int value)
    {
        pref(context).edit().putInt(key, value).commit();
    }

    public static String getString(Context context, String key, String defaultValue)
    {
        return pref(context).getString(key, defaultValue);
    }

    public static void setString(Context context, String key, String value)
    {
        pref(context).edit().putString(key, value).commit();
    }

    public static int getIntDecode(Context context, String key, int defaultValue)
    {
        // Reads through SecuredPreferenceUtil on the same default file. Use it with setIntEncode
        // rather than with the plain getInt and setInt.
        return SecuredPreferenceUtil.getInt(pref(context), key, defaultValue);
    }

    public static void setIntEncode(Context context, String key, int value)
    {
        SecuredPreferenceUtil.setInt(pref(context), key, value);
    }
}
