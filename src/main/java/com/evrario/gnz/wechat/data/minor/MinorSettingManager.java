/*
 * Holds a fixed table of snowball zombie parameters with one row of eleven integers per slot;
 * MAX_SNOWBALL_ZOMBIE gives the number of slots.
 */
package com.evrario.gnz.wechat.data.minor;

public class MinorSettingManager 
{
	/**
	 * Equals the twenty rows of SnowballZombieData, so it can bound an index into that table.
	 */
	public static final int MAX_SNOWBALL_ZOMBIE = 20;

	/**
	 * Only rows 0 to 2 hold nonzero values, and they differ only in their first two columns; rows
	 * 3 to 19 are all zero. The array is public, static and not final, so any code can change its
	 * entries.
	 */
	public static int[][] SnowballZombieData = {
											{0, 		0, 	60, 2000, 3, 3, 50, 1000, 200, 20, 			20},
											{1, 		0, 	60, 2000, 3, 3, 50, 1000, 200, 20, 			20},
											{2, 		10000, 	60, 2000, 3, 3, 50, 1000, 200, 20, 			20},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
											{0, 		0, 	0, 	0, 0, 0, 0, 	0, 0, 0, 			0},
										};
}
