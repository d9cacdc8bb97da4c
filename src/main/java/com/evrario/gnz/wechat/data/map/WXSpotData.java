/*
 * Builds, once at class initialization, the zombie spot tables for each level map and for endless
 * mode, and serves them by index. Each table is an array of WXSpotSetting objects made by two
 * private factories. createFixedSpotSetting places a spot at a grid row and column, with a light
 * position and an entry direction. createDynamicSpotSetting takes its random points from
 * WXMapGridData for one map. SPOTS and ENDLISS_SPOTS index the tables, and the two public getters
 * return a stored array without copying it, so every caller shares the same objects.
 */
package com.evrario.gnz.wechat.data.map;

import com.evrario.gnz.wechat.data.map.WXSpotSetting.AppearDirection;

public class WXSpotData {
    /**
     * Each entry gives the direction, then the light's left and bottom values, then row and
     * column, in createFixedSpotSetting's parameter order; the first entry here is row 5, column
     * 0, light left 0, bottom 261.
     */
    private static WXSpotSetting[] ZOMBIE_SPOT_11 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, 0, 261, 5, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 158, 387, 0, 8),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 550, 387, 0, 22),
        WXSpotData.createFixedSpotSetting(AppearDirection.Left, 680, 182, 8, 30)
    };

    /**
     * Light values may be negative, as with -19 here; nothing in this class limits their range.
     */
    private static WXSpotSetting[] ZOMBIE_SPOT_12 = new WXSpotSetting[]{
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, 37, 379, 11, 0),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, 558, 391, 1, 1),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, -19, 79, 0, 23),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 493, 99, 5, 29)
    };

    private static WXSpotSetting[] ZOMBIE_SPOT_13 = new WXSpotSetting[]{
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, -54, -20, 12, 0),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 393, 383, 0, 16),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 686, 383, 0, 27),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 757, 247, 5, 30)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_14 = new WXSpotSetting[]{
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, -36, 194, 5, 0),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, 129, 314, 3, 4),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 240, 408, 0, 10),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, 517, 322, 3, 18),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 771, 230, 7, 30)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_15 = new WXSpotSetting[]{
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, -77, 361, 0, 0),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 710, 278, 0, 17),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 760, 113, 10, 30),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 204, 78, 3, 30)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_16 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, -43, 141, 9, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 23, 359, 0, 2),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 314, 284, 1, 13),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 710, 359, 0, 27),
        WXSpotData.createFixedSpotSetting(AppearDirection.Left, 761, 141, 9, 30)
	};
    /**
     * Mixes two fixed spots with one dynamic setting; the 14 passed to createDynamicSpotSetting
     * equals this table's own index in SPOTS.
     */
    private static WXSpotSetting[] ZOMBIE_SPOT_21 = new WXSpotSetting[]{
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 380, 362, 0, 15),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, -999, -999, 0, 16),
    	WXSpotData.createDynamicSpotSetting(14)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_22 = new WXSpotSetting[]{
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, 359, 187, 8, 0),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 251, 295, 3, 13),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 47, 180, 5, 15),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, 493, 288, 3, 17),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 680, 180, 8, 30)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_23 = new WXSpotSetting[]{
    	WXSpotData.createFixedSpotSetting(AppearDirection.Right, 55, 476, 1, 4),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 421, 350, 0, 16),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 485, 330, 0, 8),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 77, 419, 1, 20),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 629, 419, 0, 24)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_24 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, 363, 378, 11, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, -20, 186, 9, 1),
     	WXSpotData.createFixedSpotSetting(AppearDirection.Down, -25, 88, 0, 15),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 730, 199, 11, 30),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 781, 101, 8, 30)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_25 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, -28, 272, 5, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 750, 270, 4, 28),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 393, 300, 2, 13),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 323, 317, 2, 16)
	};

    private static WXSpotSetting[] ZOMBIE_SPOT_31 = new WXSpotSetting[]{
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 54, 366, 0, 4),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 222, 394, 0, 10),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 479, 394, 0, 19),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 760, 194, 7, 30)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_32 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, -67, 150, 10, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 780, 150, 0, 8),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 525, 408, 0, 21),
        WXSpotData.createFixedSpotSetting(AppearDirection.Left, 178, 411, 9, 30)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_33 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Left, 40, 392, 0, 1),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 732, 165, 0, 17),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 277, 381, 0, 29),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Left, 414, 381, 8, 30)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_34 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, -60, 116, 8, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, -58, 379, 0, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 306, 401, 0, 13),
        WXSpotData.createFixedSpotSetting(AppearDirection.Left, 493, 386, 0, 20),
        WXSpotData.createFixedSpotSetting(AppearDirection.Left, 677, 399, 0, 26)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_35 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, -71, 281, 12, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, -71, 56, 4, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 343, 367, 2, 14),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 731, 270, 4, 29)
	};
    private static WXSpotSetting[] ZOMBIE_SPOT_36 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, 147, 421, 0, 8),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 717, 257, 0, 23),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 586, 415, 4, 28),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, -67, 230, 4, 0),
        WXSpotData.createFixedSpotSetting(AppearDirection.Down, 780, -13, 13, 30)
	};

    /**
     * The index is the map index given to getSpotsByMapIndex, valid from 0 to 20. The order does
     * not follow the table names: index 7 is ZOMBIE_SPOT_31 and index 14 is ZOMBIE_SPOT_21. Tables
     * 16, 36, 22 and 25 each appear twice, so indices 5 and 6, 12 and 13, 15 and 16, and 19 and 20
     * return the very same array and setting objects, and a change made through one index shows
     * through the other. This field must stay below the tables it lists, because static fields
     * initialize in text order and it would otherwise store nulls.
     */
    private static WXSpotSetting[][] SPOTS = {
    	WXSpotData.ZOMBIE_SPOT_11,
    	WXSpotData.ZOMBIE_SPOT_12,
    	WXSpotData.ZOMBIE_SPOT_13,
    	WXSpotData.ZOMBIE_SPOT_14,
    	WXSpotData.ZOMBIE_SPOT_15,
    	WXSpotData.ZOMBIE_SPOT_16,
    	WXSpotData.ZOMBIE_SPOT_16,
    	WXSpotData.ZOMBIE_SPOT_31,
    	WXSpotData.ZOMBIE_SPOT_32,
    	WXSpotData.ZOMBIE_SPOT_33,
    	WXSpotData.ZOMBIE_SPOT_34,
    	WXSpotData.ZOMBIE_SPOT_35,
    	WXSpotData.ZOMBIE_SPOT_36,
    	WXSpotData.ZOMBIE_SPOT_36,
        WXSpotData.ZOMBIE_SPOT_21,
    	WXSpotData.ZOMBIE_SPOT_22,
    	WXSpotData.ZOMBIE_SPOT_22,
    	WXSpotData.ZOMBIE_SPOT_23,
    	WXSpotData.ZOMBIE_SPOT_24,
    	WXSpotData.ZOMBIE_SPOT_25,
    	WXSpotData.ZOMBIE_SPOT_25
	};

    // 无尽模式地图刷怪设置，只有3套，从0开始
    private static WXSpotSetting[] ENDLESS_ZOMBIE_SPOT_0 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, 147, 421, 5, 0),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 717, 257, 0, 5),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 586, 415, 0, 10),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, -67, 230, 0, 18),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 780, -13, 0, 22),
     	WXSpotData.createFixedSpotSetting(AppearDirection.Left, -67, 230, 8, 30)
    };

    /**
     * Holds the same entries as ENDLESS_ZOMBIE_SPOT_0 but as separate objects, so changing one
     * table leaves the others as they are.
     */
    private static WXSpotSetting[] ENDLESS_ZOMBIE_SPOT_1 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, 147, 421, 5, 0),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 717, 257, 0, 5),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 586, 415, 0, 10),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, -67, 230, 0, 18),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 780, -13, 0, 22),
     	WXSpotData.createFixedSpotSetting(AppearDirection.Left, -67, 230, 8, 30)
    };

    /**
     * Also equal in content to table 0, with its own objects.
     */
    private static WXSpotSetting[] ENDLESS_ZOMBIE_SPOT_2 = new WXSpotSetting[]{
        WXSpotData.createFixedSpotSetting(AppearDirection.Right, 147, 421, 5, 0),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 717, 257, 0, 5),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 586, 415, 0, 10),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, -67, 230, 0, 18),
    	WXSpotData.createFixedSpotSetting(AppearDirection.Down, 780, -13, 0, 22),
     	WXSpotData.createFixedSpotSetting(AppearDirection.Left, -67, 230, 8, 30)
    };

    /**
     * Indexed by getSpotByEndlessMapIndex, so the valid indices are 0 to 2; like SPOTS, it must
     * follow the three tables it references.
     */
    private static WXSpotSetting[][] ENDLISS_SPOTS = {
        WXSpotData.ENDLESS_ZOMBIE_SPOT_0,
    	WXSpotData.ENDLESS_ZOMBIE_SPOT_1,
    	WXSpotData.ENDLESS_ZOMBIE_SPOT_2
	};

    /**
     * setLightPosition receives the bottom value first and the left value second, the reverse of
     * this method's parameter order. Swapping the arguments here would therefore move the light of
     * every fixed spot in every table.
     */
    private static WXSpotSetting createFixedSpotSetting(AppearDirection appearDir, float lightLeft, float lightBottom, int row, int col) {
	    WXFixedSpotSetting setting = new WXFixedSpotSetting();
	    setting.setPosition(row, col);
	    setting.setLightPosition(lightBottom, lightLeft);
	    setting.setAppearDirection(appearDir);
	    return setting;
	}

	/**
	 * Runs during this class's static initialization, so WXMapGridData.getAvaliablePoints is
	 * called then. Any exception it throws stops WXSpotData from initializing, and later uses of
	 * the class then fail as well.
	 */
	private static WXSpotSetting createDynamicSpotSetting(int mapIndex) {
	    WXDynamicSpotSetting setting = new WXDynamicSpotSetting();
	    setting.setRandomPoints(WXMapGridData.getAvaliablePoints(mapIndex));
	    return setting;
	}

	/**
	 * Returns the shared table itself, not a copy; an index outside 0 to 20 throws
	 * ArrayIndexOutOfBoundsException. For example, index 14 returns ZOMBIE_SPOT_21 with its
	 * dynamic setting.
	 */
	public static WXSpotSetting[] getSpotsByMapIndex(int mapIndex) {
        return SPOTS[mapIndex];
	}

	/**
	 * Returns the shared endless table for index 0, 1 or 2, and any other index throws
	 * ArrayIndexOutOfBoundsException. The three tables hold equal entries, so the index only
	 * decides which set of objects the caller gets.
	 */
	public static WXSpotSetting[] getSpotByEndlessMapIndex(int mapIndex) {
	    return ENDLISS_SPOTS[mapIndex];
	}
}
