package com.evrario.gnz.wechat.data.map;

import com.evrario.gnz.data.MapData;

import java.util.ArrayList;
import java.util.List;

/**
 * Walk grids and point lists of the stage and endless maps. Every map shares one open grid (0 is
 * walkable), so a zombie reaches the wall points of MapData.WALL_POINT_GRID from any spot.
 */
public class WXMapGridData {
	/**
	 * Java fills a new int array with 0, so every cell is walkable. All maps share this one array,
	 * so a write to it changes every map.
	 */
	private static final int[][] OPEN_GRID = new int[MapData.MAP_ROW][MapData.MAP_COL];

	/**
	 * Cells where a zombie may come up out of the ground: every cell of rows 1 to 10.
	 */
	private static final List<MapSetting.Point> AVALIABLE_POINTS = new ArrayList<MapSetting.Point>();

	/**
	 * Cells where bomb and portal zombies land, in two rows of five across the field.
	 */
	private static final List<MapSetting.Point> ATTACKABLE_POINTS = new ArrayList<MapSetting.Point>();

	static {
		for (int row = 1; row <= 10; row++) {
			for (int col = 0; col < MapData.MAP_COL; col++) {
				AVALIABLE_POINTS.add(createPoint(row, col));
			}
		}
		// Rows 6 and 9 (step 3) by columns 5, 10, 15, 20 and 25 give the ten points.
		for (int row = 6; row <= 9; row += 3) {
			for (int col = 5; col <= 25; col += 5) {
				ATTACKABLE_POINTS.add(createPoint(row, col));
			}
		}
	}

	private static MapSetting.Point createPoint(int row, int col) {
		MapSetting.Point point = new MapSetting.Point();
		point.row = row;
		point.col = col;
		return point;
	}

	/**
	 * mapIndex is not read, so every stage and endless map gets the same shared grid and lists.
	 */
	public static int[][] getMapGridData(int mapIndex) {
		return OPEN_GRID;
	}

	public static int[][] getEndlessMapGridData(int mapIndex) {
		return OPEN_GRID;
	}

	public static List<MapSetting.Point> getAvaliablePoints(int mapIndex) {
		return AVALIABLE_POINTS;
	}

	public static List<MapSetting.Point> getAvaliableEndlessPoints(int mapIndex) {
		return AVALIABLE_POINTS;
	}

	public static List<MapSetting.Point> getAttackablePoints(int mapIndex) {
		return ATTACKABLE_POINTS;
	}
}
