/*
 * Holds one spot's type, grid placement, direction and light position, plus the block and light
 * textures that GameMap shares across all spots.
 */
package com.evrario.gnz.map;

import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class ZombieSpot {
	public static int TYPE_UP = 0;
	public static int TYPE_WALK = 1;
	public static TextureRegion grayBlock;
	public static TextureRegion light;
	public static TextureRegion redBlock;
	
	public int type;
	public int rowNum;
	public int index;
	public int colNum;
	public int zombieDirection;

	public float lightleft;
	public float lightBottom;

	public static void init() {
		
	}

}
