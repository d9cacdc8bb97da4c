/*
 * Holds game-wide mutable state as public static fields. These cover per-stage counters, a
 * per-shot kill tally held in a SecretInteger, the free gun trial flag, one shared Action
 * instance, and the diamond purchase tables together with the current extra-diamond offer.
 */
package com.evrario.gnz.data;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.evrario.gnz.util.SecretInteger;

public class GameData
{
    /** stage相关 **/
    public static int zombieKilledInStage = 0;

    /**
     * The stage counters are plain statics and nothing in this class resets them, so each stage's
     * count starts from whatever value they were last left at.
     */
    public static int usedCoinsInStage = 0;

    public static boolean isGiftBoxShowed = false;
    
    /** boss相关 **/
    public static final int HERO_BULLET_BOSS_MISSLE_RANGE = 30;
    
	/** 英雄一次发射时，杀死的僵尸数目 **/
	public static SecretInteger zombieKilledInOneShoot = new SecretInteger(0);
    
    
    /** try gun **/
    public static boolean isFreeTryGun = false;

    /** Action **/
    public static Action SIMPLE_ACTION = new Action(0);

    /** iap items **/
    public static final float[][] IAP_DIAMOND_ITEMS = { { 2, 20 }, { 5, 55 }, { 8, 90 }, { 10, 120 },
            { 15, 200 }, { 30, 500 } };
    /**
     * Counts wins; like the other fields it starts at zero when the class loads.
     */
    public static int winCount = 0;

    /**
     * The value -1 marks that no extra-diamond offer is active, and extraDiamondIndex starts out
     * holding it.
     */
    public static final int NO_EXTRA_DIAMOND = -1;

    public static int extraDiamondIndex = NO_EXTRA_DIAMOND;

    public static float extraDiamondPercent = 0;

    /**
     * Has six entries, the same count as the rows of IAP_DIAMOND_ITEMS.
     */
    public static final String[] IAP_DIAMOND_IDS = { "", "",

    "", "",

    "", "" };

    public static boolean isSale()
    {
        return extraDiamondIndex > 0;
    }

    
}
