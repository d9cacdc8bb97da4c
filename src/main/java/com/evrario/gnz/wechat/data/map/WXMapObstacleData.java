/*
 * Static obstacle polygons stored as chapter, map within chapter, polygon, then coordinates.
 * getMapObstacles turns one flat map index into the chapter and map-in-chapter indexes. Maps
 * without obstacles hold an empty array rather than null, and every polygon has an even number of
 * coordinates.
 */
package com.evrario.gnz.wechat.data.map;

public class WXMapObstacleData {
	// grouped by chapter, seven maps per chapter; each polygon is a flat list of x, y pairs
	public static float[][][][] MAP_OBSTACLE_DATA = {
		{
			new float[][]{
			},{
				{70, 168, 416, 279, 516, 394, 393, 416, 41, 267},
			},{
				{50, 377, 177, 172, 338, 145, 354, 254, 283, 287, 357, 397},
				{580, 301, 652, 269, 702, 399, 632, 418},
				{663, 169, 712, 111, 844, 114, 817, 224},
				{191, 0, 219, 27, 152, 104},
			},{
				{449, 480, 305, 380, 271, 268, 314, 238, 393, 232, 625, 360, 687, 418, 802, 349, 854, 381},
			},{
				{119, 108, 185, 78, 318, 185, 351, 361 }
			},
			new float[][]{
			},
			new float[][]{
			},
		},{
			new float[][]{
				{363, 357, 381, 313, 457, 313, 475, 360, 417, 412 },
			},{
				{275, 432, 270, 372, 390, 330, 520, 382, 530, 447 },
			},{
				{577, 283, 592, 212, 668, 173, 741, 311, 750, 404, 659, 414 },
			},{
				{41, 227, 111, 207, 125, 146, 47, 108, 16, 171 },
				{153, 263, 185, 278, 271, 229, 245, 161, 170, 148, 148, 169 },
				{573, 345, 648, 364, 694, 314, 650, 236, 563, 268 },
			},{
				{330, 209, 488, 209, 488, 300, 330, 300}
			},
			new float[][]{
			},
			new float[][]{
			},
		},{
			new float[][]{
				{145, 140, 267, 93, 298, 105, 319, 174, 287, 189, 203, 200, 152, 165 },
			},
			new float[][]{
			},
			new float[][]{
			},
			new float[][]{
			},
			new float[][]{
				{573, 232, 628, 219, 701, 262, 685, 297, 622, 302, 558, 273 },
			},
			new float[][]{
			},
			new float[][]{
			},
		}
	};

	/**
	 * Splits the flat index into chapter and map. For example, mapIndex 11 gives chapter 11/7 = 1
	 * and map 11%7 = 4, which is the single rectangle 330,209 to 488,300. Only three chapters
	 * exist, so valid indexes run from 0 to 20.
	 */
	public static float[][] getMapObstacles(int mapIndex) {
		// An index of 21 or higher, or a negative one, throws ArrayIndexOutOfBoundsException. The
		// returned inner arrays are the shared static ones.
		return MAP_OBSTACLE_DATA[mapIndex/7][mapIndex%7];
	}
}
