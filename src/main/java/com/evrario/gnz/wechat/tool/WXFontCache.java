/*
 * Caches Fonts by key. A miss creates the font on the single background executor and stores it
 * inside SceneManager.run before calling the optional listener. getFont returns null until that
 * store has happened.
 */
package com.evrario.gnz.wechat.tool;

import android.graphics.Paint;

import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.engine.world3d.node.text.font.Font;
import com.solbelor.glengine3d.engine.world3d.node.text.font.FontManager;

import java.util.HashMap;

public class WXFontCache {
	private static WXFontCache _instance;
	private HashMap<String, Font> _fontMap = new HashMap<String, Font>();
	
	public static WXFontCache getInstance(){
		if(_instance == null){
			_instance = new WXFontCache();
		}
		return _instance;
	}
	
	public interface FontCreateListener{
		public void onFontCreateDone(Font font);
	}
	
	/**
	 * A null listener is allowed. Two requests with the same key before either finishes both
	 * create a font; the later put replaces the earlier one in the map.
	 */
	public void createFontAsync(final String key, final Paint paint, final int texWidth, final int texHeight, final FontCreateListener listener){
		if(_fontMap.containsKey(key)){
			if(listener != null){
				listener.onFontCreateDone(_fontMap.get(key));
			}
			return;
		}
		WXSingleThreadExecuteor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final Font font = FontManager.getInstance().createFont(paint, texWidth,
						texHeight);
				SceneManager.getInstance().run(new Runnable() {
					@Override
					public void run() {
						_fontMap.put(key, font);
						if(listener != null){
							listener.onFontCreateDone(font);
						}
					}
				});
			}
		});
		
	}
	public Font getFont(String key){
		return _fontMap.get(key);
	}
	/**
	 * The font is unloaded before its key is removed; an unknown key is ignored.
	 */
	public void unloadFont(String key){
		Font font = _fontMap.get(key);
		if(font != null){
			font.unload();
			_fontMap.remove(key);
		}
	}
}
