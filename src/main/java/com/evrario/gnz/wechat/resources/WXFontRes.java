/*
 * Creates a font through WXFontCache asynchronously and reports completion once it is built;
 * unloading releases the font by its key. The created Font is not kept here, only the key used to
 * find it in the cache.
 */
package com.evrario.gnz.wechat.resources;

import android.graphics.Paint;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.world3d.node.text.font.Font;
import com.evrario.gnz.wechat.tool.WXFontCache;

public class WXFontRes extends WXResourceObject {

	private String _fontKey;
	private Paint _paint;
	private int _texWidth;
	private int _texHeight;

	public WXFontRes(String fontKey, Paint paint, int texWidth, int texHeight) {
		_fontKey = fontKey;
		_paint = paint;
		_texWidth = texWidth;
		_texHeight = texHeight;
	}

	@Override
	protected void onloadResources(final Runnable completeListener) {
		Debug.print("onload font res");
		WXFontCache.getInstance().createFontAsync(_fontKey, _paint, _texWidth,
				_texHeight, new WXFontCache.FontCreateListener() {
					@Override
					public void onFontCreateDone(Font font) {
						Debug.print("load font=" + _fontKey);
						completeListener.run();
					}
				});
	}

	@Override
	protected void onunloadResources() {
		WXFontCache.getInstance().unloadFont(_fontKey);
	}

	@Override
	public int hashCode() {
		return _fontKey.hashCode();
	}

	/**
	 * Keys are compared ignoring case, so "Main" and "main" name the same font resource.
	 */
	@Override
	public boolean equals(Object o) {
		return o != null && o instanceof WXFontRes ? ((WXFontRes) o)._fontKey
				.equalsIgnoreCase(this._fontKey) : false;
	}

}
