/*
 * Grid cell coordinates; GameMap converts them to positions with MapData.locate2BottomXY.
 */
package com.evrario.gnz.map;

public class MapPoint {
	public int i;
	public int j;
}
