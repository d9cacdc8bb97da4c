/*
 * Typed SharedPreferences wrappers that use SecureUtil to store every value as an encoded string
 * under an encoded key. Getters pass the encoded default to getString and decode whatever comes
 * back, so a missing key yields the default after a round trip. SecureUtil.init must have run
 * first, and values read back only under the same device mapping that wrote them.
 */
package com.evrario.gnz.util;

import android.content.SharedPreferences;

public class SecuredPreferenceUtil
{
    public static void setBoolean(SharedPreferences pref, String key, boolean value)
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SecureUtil.encodeString(key), SecureUtil.encodeBoolean(value));
        // commit() writes to storage before it returns.
        editor.commit();
    }
    
    public static Boolean getBoolean(SharedPreferences pref, String key, boolean defaultValue)
    {
        // Returns a boxed Boolean built from decodeBoolean, so it is never null.
        return SecureUtil.decodeBoolean(pref.getString(SecureUtil.encodeString(key), SecureUtil.encodeBoolean(defaultValue)));
    }
    
    public static void setInt(SharedPreferences pref, String key, int value)
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SecureUtil.encodeString(key), SecureUtil.encodeInt(value));
        editor.commit();
    }
    
    public static int getInt(SharedPreferences pref, String key, int defaultValue)
    {
        // A stored value that does not decode to an int throws NumberFormatException instead of
        // falling back to the default.
        return SecureUtil.decodeInt(pref.getString(SecureUtil.encodeString(key), SecureUtil.encodeInt(defaultValue)));
    }
    
    public static void setLong(SharedPreferences pref, String key, long value)
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SecureUtil.encodeString(key), SecureUtil.encodeLong(value));
        editor.commit();
    }
    
    public static long getLong(SharedPreferences pref, String key, long defaultValue)
    {
        return SecureUtil.decodeLong(pref.getString(SecureUtil.encodeString(key), SecureUtil.encodeLong(defaultValue)));
    }
        
    public static void setFloat(SharedPreferences pref, String key, float value)
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SecureUtil.encodeString(key), SecureUtil.encodeFloat(value));
        editor.commit();
    }
    
    public static float getFloat(SharedPreferences pref, String key, float defaultValue)
    {
        return SecureUtil.decodeFloat(pref.getString(SecureUtil.encodeString(key), SecureUtil.encodeFloat(defaultValue)));
    }
    
    public static String getString(SharedPreferences pref, String key, String defaultValue)
    {
        // defaultValue must be non-null, because it is encoded before the lookup even when the key
        // exists.
        return SecureUtil.decodeString(pref.getString(SecureUtil.encodeString(key), SecureUtil.encodeString(defaultValue)));
    }
    
    public static void setString(SharedPreferences pref, String key, String value)
    {
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(SecureUtil.encodeString(key), SecureUtil.encodeString(value));
        editor.commit();
    }
}
