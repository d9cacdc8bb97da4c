/*
 * Obscures strings with a per-device character substitution. init() seeds a Random from the device
 * ID, shuffles the alphabet into a replacement string and fills paired encode and decode maps.
 * Characters outside the alphabet pass through unchanged, and booleans and numbers are encoded
 * through their text form. init() must run before any encoding, or the maps are empty and every
 * string maps to itself.
 */
package com.evrario.gnz.util;

import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class SecureUtil
{
    /**
     * Set by init() for later getAndroidUniqueID() calls; null until then.
     */
    private static Context context;
    
    public static String getAndroidUniqueID()
    {
        return AndroidUtil.getAndroidUniqueID(context);
    }
    
    /***
     * 初始化。根据机器的信息，随机生成替换字符串
     ****/
    public static void init(Context ctx)
    {
        context = ctx;
        String randomSourceStr = AndroidUtil.getAndroidUniqueID(ctx);
        if (randomSourceStr == null)
        {
            randomSourceStr = "OhSky!";
        }
        // The seed is the product of the ID's char codes in long arithmetic, which wraps on
        // overflow; a given ID gives the same seed and shuffle on every run, so values written on
        // a device decode there later.
        long seed = 1;
        for (int i = 0; i < randomSourceStr.length(); i++)
        {
            seed *= (int)randomSourceStr.charAt(i);
        }
        Random rand = new Random(seed);
        CHARACTER_REPLACE = shuffle(CHARACTER_KEY, rand);

        // The decode map holds the same index pairs reversed, which makes decodeChar undo
        // encodeChar for alphabet characters.
        for (int i = 0; i < CHARACTER_KEY.length(); i++)
            characterEncodeMap.put(CHARACTER_KEY.charAt(i),
                    CHARACTER_REPLACE.charAt(i));
        for (int i = 0; i < CHARACTER_KEY.length(); i++)
            characterDecodeMap.put(CHARACTER_REPLACE.charAt(i),
                    CHARACTER_KEY.charAt(i));
    }

    /**
     * Only these characters are substituted. '0', spaces and all others stay as they are, so "10"
     * encodes to the mapped '1' followed by a plain '0'.
     */
    private final static String CHARACTER_KEY = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ123456789_-+,.";
    private static String CHARACTER_REPLACE = "GP243ENChx+wUrOHRiWDm6KAS,TYJdq.Xfze5yv81I7sp_j-QkaFcgoBtlMV9LubnZ";

    private static String shuffle(String str, Random rand)
    {
        // The single-character pieces are shuffled with the seeded Random, so their order depends
        // only on the seed.
        List<String> strings = Arrays.asList(str.split(""));
        Collections.shuffle(strings, rand);
        String result="";
        for(String s : strings)
        {
            result = result + s;
        }
        return result;
    }
    public final static Map<Character, Character> characterEncodeMap = new HashMap<Character, Character>();
    public final static Map<Character, Character> characterDecodeMap = new HashMap<Character, Character>();

    public static char encodeChar(char ch)
    {
        return characterEncodeMap.containsKey(ch) ? characterEncodeMap.get(ch)
                : ch;
    }

    public static char decodeChar(char ch)
    {
        return characterDecodeMap.containsKey(ch) ? characterDecodeMap.get(ch)
                : ch;
    }

    public static String encodeString(String str)
    {
        StringBuffer encodedStrbuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++)
            encodedStrbuffer.append(encodeChar(str.charAt(i)));
        return encodedStrbuffer.toString();
    }

    public static String decodeString(String str)
    {
        StringBuffer decodedStrbuffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++)
            decodedStrbuffer.append(decodeChar(str.charAt(i)));
        return decodedStrbuffer.toString();
    }

    private final static String trueString = "ijnAj_CdfZczxxXBhjh567V+YFuw";
    private final static String falseString = "aBdf4_Z5VesrXFDn32uOKQKML88";

    public static String encodeBoolean(boolean boolVal)
    {
        // Encodes one of two fixed marker strings rather than the words true and false.
        return boolVal ? encodeString(trueString) : encodeString(falseString);
    }

    public static boolean decodeBoolean(String boolStr)
    {
        // Any input that does not decode exactly to the true marker, including garbage, reads as
        // false.
        return decodeString(boolStr).compareTo(trueString) == 0;
    }

    public static String encodeLong(long value)
    {
        return encodeString(String.valueOf(value));
    }

    public static long decodeLong(String longStr)
    {
        // Throws NumberFormatException when the decoded text is not a valid long; decodeFloat and
        // decodeInt behave the same way.
        return Long.valueOf(decodeString(longStr));
    }

    public static String encodeFloat(float value)
    {
        return encodeString(String.valueOf(value));
    }

    public static float decodeFloat(String floatStr)
    {
        return Float.valueOf(decodeString(floatStr));
    }

    public static String encodeInt(int value)
    {
        return encodeString(String.valueOf(value));
    }

    public static int decodeInt(String intStr)
    {
        return Integer.valueOf(decodeString(intStr));
    }
}
