/*
 * Caches one engine Texture per drawable id. A cache hit calls the listener at once. A miss
 * decodes the bitmap on the single background executor, then hands the texture to
 * SceneManager.run, where it is cached and given to the listener. unloadTexture frees the texture
 * and forgets the id.
 */
package com.evrario.gnz.wechat.resources;

import android.annotation.SuppressLint;
import android.content.res.Resources;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.evrario.gnz.wechat.tool.WXSingleThreadExecuteor;

import java.util.HashMap;

public class WXTextureCache {
	private static WXTextureCache _instance;
	@SuppressLint("UseSparseArrays") private HashMap<Integer, Texture> _textureCache = new HashMap<Integer, Texture>();
	
	public interface TextureLoadListener{
		public void onTextureLoadDone(Texture tex);
	}
	
	public void loadTextureAsync(final Resources res, final int drawableID,final Texture.TextureOption op,final TextureLoadListener listener){
		// Only finished loads are cached, so two requests for the same id before the first
		// finishes load the texture twice; the later one is dropped and the cached one handed on.
		if(_textureCache.containsKey(drawableID)){
			Debug.print(drawableID + " is in cache already");
			listener.onTextureLoadDone(_textureCache.get(drawableID));
			return;
		}
		Debug.print("load texture," + drawableID);
		WXSingleThreadExecuteor.getInstance().execute(new Runnable() {
			@Override
			public void run() {
				final Texture tex = TextureManager.getInstance().loadBitmap(res, drawableID, op);
				// The cache check, the put and the listener call all happen inside this
				// SceneManager.run callback, not on the executor thread.
				SceneManager.getInstance().run(new Runnable() {
					@Override
					public void run() {
						if(_textureCache.containsKey(drawableID)){
							TextureManager.getInstance().removeTexture(tex);
							listener.onTextureLoadDone(_textureCache.get(drawableID));
							return;
						}
						_textureCache.put(drawableID, tex);
						listener.onTextureLoadDone(tex);
					}
				});				
			}
		});
		
	}
	/**
	 * An id that is not cached only logs an error, so unloading twice does no harm beyond the log
	 * line.
	 */
	public void unloadTexture(int drawableID){
		Texture tex = _textureCache.get(drawableID);
		if(tex != null){
			TextureManager.getInstance().removeTexture(tex);
			_textureCache.remove(drawableID);
		}else{
			Debug.err("!!find Texture failed!.may have been unloaded already ?");
		}
	}
	
	public static WXTextureCache getInstance(){
		if(_instance == null){
			_instance = new WXTextureCache();
		}
		return _instance;
	}
	
	private WXTextureCache(){
		
	}
}
