/*
 * Describes a 17 by 31 grid of 28-pixel square blocks and converts grid cells to screen
 * coordinates, with row 0 at the top and y growing upward. The random helpers pick one of the
 * fixed wall points. One returns the point itself, and the other passes it through locate2BottomXY
 * to get a corner position.
 */
package com.evrario.gnz.data;

public class MapData
{
    /** 地图总行数 **/
    public static final int MAP_ROW = 17;

    /** 地图总列数 **/
    public static final int MAP_COL = 31;

    /** 方块宽度 **/
    public static final int BLOCK_WIDTH = 28;

    /** 方块高度 **/
    public static final int BLOCK_HEIGHT = 28;

    /** 所有墙可放置物品的点 **/
    public static int[][] WALL_POINT_GRID = {
        {13, 4}, {13, 6}, {13, 8}, {13, 10}, {13, 12}, {13, 14}, {13, 16}, {13, 18}
    };
    
    /**
     * 随机取一个可放置物品的点的坐标
     */
    public static float[] getRandomWallXY()
    {
    	// Math.random() stays below 1, so the index always falls in 0 to length-1.
    	int index = (int) (Math.random() * WALL_POINT_GRID.length);
		int[] point = WALL_POINT_GRID[index];
		// point[0] is the row and point[1] the column; {13, 4} gives x = 4*28 = 112 and y =
		// (16-13)*28 = 84.
		float[] xy = locate2BottomXY(point[0], point[1]);

        return xy;
    }
    
    /**
     * 随机取一个可放置物品的点
     */
    public static int[] getRandomWallPoint()
    {
    	int index = (int) (Math.random() * WALL_POINT_GRID.length);
		int[] point = WALL_POINT_GRID[index];
        // Returns the table's own array, so writing to the result changes WALL_POINT_GRID for
        // every later caller.
        return point;
    }

    /**
     * 将格子坐标转换为屏幕坐标（格子中心）
     */
    public static void locate2xy(int row, int col, float[] xy)
    {
        // BLOCK_WIDTH / 2 is integer division giving 14, which shifts x to the cell centre; the
        // caller's xy must have at least two slots.
        xy[0] = col * MapData.BLOCK_WIDTH + MapData.BLOCK_WIDTH / 2;
        // Rows are flipped so row 0 sits at the top: row 0, col 0 gives x = 14 and y = 16*28 + 14
        // = 462.
        xy[1] = (MapData.MAP_ROW - 1 - row) * MapData.BLOCK_HEIGHT + MapData.BLOCK_HEIGHT / 2;
    }

    /**
     * 将格子坐标转换为屏幕坐标（格子左下角）
     */
    public static float[] locate2BottomXY(int row, int col)
    {
        float[] ret = new float[2];
        ret[0] = col * MapData.BLOCK_WIDTH;
        ret[1] = (MapData.MAP_ROW - 1 - row) * MapData.BLOCK_HEIGHT;
        return ret;
    }
}
