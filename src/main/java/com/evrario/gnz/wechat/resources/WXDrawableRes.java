/*
 * Loads one texture atlas: the drawable image is loaded through WXTextureCache, cut into named
 * regions from its JSON description, and the region map is registered in WXResourcesManager under
 * the drawable ID as a string. Unloading removes that map and then releases the texture.
 */
package com.evrario.gnz.wechat.resources;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

import java.util.HashMap;

public class WXDrawableRes extends WXResourceObject {

	private int _drawableID;
	private String _jsonFile;
	/**
	 * Scale factors handed to the texture loader; both stay 1.0 when the two-argument constructor
	 * is used.
	 */
	private float _scaleX = 1.0f;
	private float _scaleY = 1.0f;

	public WXDrawableRes(int drawableID, String jsonFile) {
		_drawableID = drawableID;
		_jsonFile = jsonFile;
	}

	public WXDrawableRes(int drawableID, String jsonFile, float scaleX,
			float scaleY) {
		this(drawableID, jsonFile);
		_scaleX = scaleX;
		_scaleY = scaleY;
	}

	@Override
	protected void onloadResources(final Runnable completeListener) {
		Texture.TextureOption option = new Texture.TextureOption();
		option.scaleX = _scaleX;
		option.scaleY = _scaleY;
		WXTextureCache.getInstance().loadTextureAsync(
				WXSceneController.getInstance().getContext().getResources(),
				_drawableID, option, new WXTextureCache.TextureLoadListener() {
					@Override
					public void onTextureLoadDone(Texture tex) {
						HashMap<String, TextureRegion> imageMap = TextureManager
								.getInstance().createRegions(
										WXSceneController.getInstance()
												.getContext(), _jsonFile, tex);
						// Registered before completion is signalled, so code run by the listener
						// can already look regions up by name.
						WXResourcesManager.addMap(_drawableID + "", imageMap);
						completeListener.run();
					}
				});
	}

	@Override
	protected void onunloadResources() {
		WXResourcesManager.removeMap(_drawableID + "");
		Debug.print("remove tex " + _jsonFile + ",drawableID=" + _drawableID);
		WXTextureCache.getInstance().unloadTexture(_drawableID);
	}

	/**
	 * Identity is the drawable ID alone, so two instances with the same ID but different JSON
	 * files count as one resource in ResourceSetting differences.
	 */
	@Override
	public int hashCode() {
		return _drawableID;
	}

	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof WXDrawableRes
				&& ((WXDrawableRes) o)._drawableID == this._drawableID;
	}
}
