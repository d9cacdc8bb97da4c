/*
 * A texture and the bottom-left position where drawMasks draws it.
 */
package com.evrario.gnz.map;

import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class MapMask {

	public TextureRegion texture;
	public float left;
	public float bottom;
}
