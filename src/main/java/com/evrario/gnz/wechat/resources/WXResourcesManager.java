/*
 * Static registry of texture-region maps, one per loaded atlas key, searched by region name across
 * all atlases.
 */
package com.evrario.gnz.wechat.resources;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import java.util.HashMap;

public class WXResourcesManager {
	private static HashMap<String, HashMap<String, TextureRegion>> _imageMap = new HashMap<String, HashMap<String, TextureRegion>>();

	public static void addMap(String key, HashMap<String, TextureRegion> map) {
		_imageMap.put(key, map);
	}

	public static void removeMap(String key) {
		_imageMap.remove(key);
	}

	public static void clear() {
		Debug.err("clear");
		_imageMap.clear();
	}

	/**
	 * Checks maps in HashMap order and returns the first match, so a name present in two atlases
	 * may come from either; a missing name logs an error and returns null.
	 */
	public static TextureRegion get(String imageName) {
		for (String key : _imageMap.keySet()) {

			HashMap<String, TextureRegion> map = _imageMap.get(key);
			TextureRegion image = map.get(imageName);
			if (image != null)
				return image;
		}
		Debug.err("No TextureRegion name=" + imageName);
		return null;
	}

	public static void description() {
		Debug.err(_imageMap.size() + "");

	}
}
