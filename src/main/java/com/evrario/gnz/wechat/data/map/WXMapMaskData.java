/*
 * Static tables of mask images, each placed at a fixed x, y position, with one array per map. The
 * map arrays are gathered in a fixed order into MAP_MASK_DATA, seven per group, so a map is found
 * by its flat position. An empty array means that map has no entries. Several maps reuse the same
 * image names and positions as another map rather than having their own.
 */
package com.evrario.gnz.wechat.data.map;

public class WXMapMaskData {
	private static WXMapMaskSetting[] MAP_MASK_11 = {
		new WXMapMaskSetting("mask_map1_m1", 775, 188),
		new WXMapMaskSetting("mask_map1_m2", 0, 231),
	};

	private static WXMapMaskSetting[] MAP_MASK_12 = {
		new WXMapMaskSetting("mask_map2_m1", 0, 414),
		new WXMapMaskSetting("mask_map2_m3", 798, 260),
	};

	private static WXMapMaskSetting[] MAP_MASK_13 = {
		new WXMapMaskSetting("mask_map3_m1", 99, 290),
	};

	private static WXMapMaskSetting[] MAP_MASK_14 = {
		new WXMapMaskSetting("mask_map4_m1", 37, 363),
		new WXMapMaskSetting("mask_map4_m2", 468, 312),
	};

	private static WXMapMaskSetting[] MAP_MASK_15 = {
		new WXMapMaskSetting("mask_map5_m1", 55, 129),
		new WXMapMaskSetting("mask_map5_m2", 818, 89),
		new WXMapMaskSetting("mask_map5_m3", 788, 376),
	};

	private static WXMapMaskSetting[] MAP_MASK_16 = {
		new WXMapMaskSetting("mask_map6_m1", 29, 426),
		new WXMapMaskSetting("mask_map6_m2", 314, 396),
		new WXMapMaskSetting("mask_map6_m3", 724, 423),
	};

	/**
	 * An empty array rather than null, so callers can loop over any map's entries without a null
	 * check.
	 */
	private static WXMapMaskSetting[] MAP_MASK_17 = {
	};

	private static WXMapMaskSetting[] MAP_MASK_21 = {
		new WXMapMaskSetting("mask_map11_m1", 54, 366),
	};

	private static WXMapMaskSetting[] MAP_MASK_22 = {
		new WXMapMaskSetting("mask_map12_m1", 0, 130),
	};

	private static WXMapMaskSetting[] MAP_MASK_23 = {
		new WXMapMaskSetting("mask_map15_m1", 109, 401),
		new WXMapMaskSetting("mask_map15_m3", 799, 139),
	};

	private static WXMapMaskSetting[] MAP_MASK_24 = {
	};

	/**
	 * Three entries use this map's own images, and the last reuses an image name from MAP_MASK_15
	 * at a different position.
	 */
	private static WXMapMaskSetting[] MAP_MASK_25 = {
		new WXMapMaskSetting("mask_map13_m1", 0, 267),
		new WXMapMaskSetting("mask_map13_m2", 0, 58),
		new WXMapMaskSetting("mask_map13_m3", 780, 244),
		new WXMapMaskSetting("mask_map5_m3", 340, 389), // use the image from map5
	};

	private static WXMapMaskSetting[] MAP_MASK_26 = {
		new WXMapMaskSetting("mask_map14_m1", 0, 279),
		new WXMapMaskSetting("mask_map14_m2", 723, 262),
	};

	/**
	 * Same values as MAP_MASK_26, but in separate array and setting instances, so changing one
	 * does not change the other.
	 */
	private static WXMapMaskSetting[] MAP_MASK_27 = {
		new WXMapMaskSetting("mask_map14_m1", 0, 279),
		new WXMapMaskSetting("mask_map14_m2", 723, 262),
	};

	private static WXMapMaskSetting[] MAP_MASK_31 = {
	};

	private static WXMapMaskSetting[] MAP_MASK_32 = {
		new WXMapMaskSetting("mask_map7_m1", 0, 157),
		new WXMapMaskSetting("mask_map7_m2", 275, 225),
		new WXMapMaskSetting("mask_map7_m3", 721, 112),
	};

	/**
	 * Repeats the three entries of MAP_MASK_32 and then adds the sand_storm image as a fourth
	 * entry.
	 */
	private static WXMapMaskSetting[] MAP_MASK_33 = {
		new WXMapMaskSetting("mask_map7_m1", 0, 157),
		new WXMapMaskSetting("mask_map7_m2", 275, 225),
		new WXMapMaskSetting("mask_map7_m3", 721, 112),
		new WXMapMaskSetting("sand_storm", 0, 56), // use the sand_storm image
	};

	private static WXMapMaskSetting[] MAP_MASK_34 = {
		new WXMapMaskSetting("mask_map8_m1", 12, 330),
		new WXMapMaskSetting("mask_map8_m2", 424, 333),
	};

	private static WXMapMaskSetting[] MAP_MASK_35 = {
		new WXMapMaskSetting("mask_map9_m2", 0, 57),
		new WXMapMaskSetting("mask_map9_m3", 780, 175),
		new WXMapMaskSetting("mask_map9_m4", 805, 33),
	};

	private static WXMapMaskSetting[] MAP_MASK_36 = {
		new WXMapMaskSetting("mask_map10_m1", 0, 298),
		new WXMapMaskSetting("mask_map10_m2", 260, 334),
		new WXMapMaskSetting("mask_map10_m3", 763, 311),
	};

	private static WXMapMaskSetting[] MAP_MASK_37 = {
		new WXMapMaskSetting("mask_map10_m1", 0, 298),
		new WXMapMaskSetting("mask_map10_m2", 260, 334),
		new WXMapMaskSetting("mask_map10_m3", 763, 311),
	};
	
	/**
	 * Must stay below every array it lists, because a static initializer cannot name a field
	 * declared later in the class. The order gives 21 slots in three groups of seven, matching the
	 * mapIndex/7 and mapIndex%7 split used by getMapObstacles. For example, MAP_MASK_25 sits at
	 * index 11, and 11/7 = 1, 11%7 = 4. Index 21 or higher throws ArrayIndexOutOfBoundsException.
	 */
	public static WXMapMaskSetting[][] MAP_MASK_DATA = {
		MAP_MASK_11, MAP_MASK_12, MAP_MASK_13, MAP_MASK_14, MAP_MASK_15, MAP_MASK_16, MAP_MASK_17,
		MAP_MASK_21, MAP_MASK_22, MAP_MASK_23, MAP_MASK_24, MAP_MASK_25, MAP_MASK_26, MAP_MASK_27,
		MAP_MASK_31, MAP_MASK_32, MAP_MASK_33, MAP_MASK_34, MAP_MASK_35, MAP_MASK_36, MAP_MASK_37,
	};
}
