/*
 * Keeps the player's tutorial step, current zone, paid flag, and sound and music switches in
 * static fields. It moves them to and from SharedPreferences through SecuredPreferenceUtil. Each
 * load or save fetches the preference file afresh via getSharedPreference, which picks a file
 * named after the Base64 form of SelfInfo.account, so the stored values are per account. loadData
 * and saveData run all five load or save methods, and which file they touch depends on the account
 * at the moment of the call.
 */
package com.evrario.gnz.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.evrario.gnz.tencent.SelfInfo;
import com.evrario.gnz.util.Base64Util;
import com.evrario.gnz.util.SecuredPreferenceUtil;

public class UserStoreData
{
    /** tutorialStep start from 1 **/
    public static int               tutorialStep        = UserStoreData.INITIAL_TUTORIAL_STEP;

    public static int               currentZone         = UserStoreData.INITIAL_CURRENT_ZONE;

    public static boolean           isPaidUser          = false;

    public static boolean           isSoundEnbaled      = true;

    public static boolean           isMusicEnabled      = true;

    /** pref keys **/
    public final static String      PREF_TUTORIAL_STEP  = "PREF_TUTORIAL_STEP";
    public final static String      PREF_CURRENT_ZONE   = "PREF_CURRENT_ZONE";
    public final static String      PREF_IS_PAID_USER   = "PREF_IS_PAID_USER";
    public final static String      PREF_IS_SOUND_ENABLED   = "PREF_IS_SOUND_ENABLED";
    public final static String      PREF_IS_MUSIC_ENABLED   = "PREF_IS_MUSIC_ENABLED";

    /** initial values **/
    public static final int         INITIAL_TUTORIAL_STEP = 1;
    public static final int         INITIAL_CURRENT_ZONE = 0;

    /** loading/saving **/

    public static SharedPreferences getSharedPreference(Context pContext)
    {
        SharedPreferences preferences;

        // Any exception while building the per-account name, such as a null account or an encoding
        // failure, falls back to the app's default preferences, which are shared by all accounts.
        try
        {
            // per-account preference file, named by the Base64 of the account
            String encodedAccount = Base64Util.encode(SelfInfo.account.getBytes("UTF-8"));

            // MODE_PRIVATE limits the file to this app, and different accounts get different file
            // names.
            preferences = pContext.getSharedPreferences(encodedAccount, Context.MODE_PRIVATE);
        } catch (Exception e)
        {
            preferences = PreferenceManager.getDefaultSharedPreferences(pContext);
        }

        return preferences;
    }

    /**
     * 读取
     **/
    public static void loadTutorialStep(Context pContext)
    {
        SharedPreferences preferences = getSharedPreference(pContext);
        // The default of 1 matches INITIAL_TUTORIAL_STEP, so a fresh account starts at the first
        // step.
        tutorialStep = SecuredPreferenceUtil.getInt(preferences, PREF_TUTORIAL_STEP, 1);
    }

    /**
     * 储存
     **/
    public static void saveTutorialStep(Context pContext)
    {
    	SharedPreferences preferences = getSharedPreference(pContext);
        // Writes the in-memory value as it stands, so callers must update tutorialStep before
        // saving.
        SecuredPreferenceUtil.setInt(preferences, PREF_TUTORIAL_STEP, tutorialStep);
    }
    
    
    
    /**
     * 读取
     **/
    public static void loadCurrentZone(Context pContext)
    {
    	SharedPreferences preferences = getSharedPreference(pContext);
        // The default of 0 equals INITIAL_CURRENT_ZONE, so a fresh account starts in the first
        // zone.
        currentZone = SecuredPreferenceUtil.getInt(preferences, PREF_CURRENT_ZONE, 0);
    }

    /**
     * 储存
     **/
    public static void saveCurrentZone(Context pContext)
    {
    	SharedPreferences preferences = getSharedPreference(pContext);
        SecuredPreferenceUtil.setInt(preferences, PREF_CURRENT_ZONE, currentZone);
    }
    

    /**
     * 读取
     **/
    public static void loadIsPaidUser(Context pContext)
    {
        SharedPreferences preferences = getSharedPreference(pContext);

        // An account with no stored flag reads as not paid.
        isPaidUser = SecuredPreferenceUtil.getBoolean(preferences, PREF_IS_PAID_USER, false);
    }

    /**
     * 储存
     **/
    public static void saveIsPaidUser(Context pContext)
    {
        SharedPreferences preferences = getSharedPreference(pContext);
        SecuredPreferenceUtil.setBoolean(preferences, PREF_IS_PAID_USER, isPaidUser);
    }
    
    /**
     * 读取
     **/
    public static void loadIsSoundEnabled(Context pContext)
    {
        SharedPreferences preferences = getSharedPreference(pContext);

        // Sound defaults to on when nothing is stored, matching the field's initial value.
        isSoundEnbaled = SecuredPreferenceUtil.getBoolean(preferences, PREF_IS_SOUND_ENABLED, true);
    }

    /**
     * 储存
     **/
    public static void saveIsSoundEnabled(Context pContext)
    {
        SharedPreferences preferences = getSharedPreference(pContext);
        SecuredPreferenceUtil.setBoolean(preferences, PREF_IS_SOUND_ENABLED, isSoundEnbaled);
    }   

    /**
     * 读取
     **/
    public static void loadIsMusicEnabled(Context pContext)
    {
        SharedPreferences preferences = getSharedPreference(pContext);

        // Music also defaults to on, matching isMusicEnabled's initial value.
        isMusicEnabled = SecuredPreferenceUtil.getBoolean(preferences, PREF_IS_MUSIC_ENABLED, true);
    }

    /**
     * 储存
     **/
    public static void saveIsMusicEnabled(Context pContext)
    {
        SharedPreferences preferences = getSharedPreference(pContext);
        SecuredPreferenceUtil.setBoolean(preferences, PREF_IS_MUSIC_ENABLED, isMusicEnabled);
    }      
    
    public static void saveData(Context pContext)
    {
    	// Each save opens the preference file again, and no key depends on another, so the order
    	// of the five calls carries no meaning.
    	saveIsPaidUser(pContext);
    	saveTutorialStep(pContext);
    	saveCurrentZone(pContext);
    	saveIsSoundEnabled(pContext);
    	saveIsMusicEnabled(pContext);
    }
    
    public static void loadData(Context pContext)
    {
    	// Every load reads the account file that is current at call time and replaces the matching
    	// static field, defaults included.
    	loadIsPaidUser(pContext);
    	
    	loadTutorialStep(pContext);
        loadCurrentZone(pContext);
    	
        loadIsSoundEnabled(pContext);
        loadIsMusicEnabled(pContext);
    }

}
