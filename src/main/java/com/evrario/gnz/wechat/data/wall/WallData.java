/*
 * Two mutable static values shared across the program: maxHp starts at 300 and level at 0.
 */
package com.evrario.gnz.wechat.data.wall;

public class WallData {

	public static float maxHp = 300f;	
	public static int level;	
	
}
