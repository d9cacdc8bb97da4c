/*
 * Caches one TextureRegion per image URL. A miss fetches the bitmap with WXTool.loadImage on the
 * single background executor. SceneManager.run then builds a texture and a region covering the
 * whole bitmap, caches the region and calls the listener. unloadAll frees every texture and
 * empties the map.
 */
package com.evrario.gnz.wechat.tool;

import android.graphics.Bitmap;

import com.solbelor.glengine3d.debug.Debug;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

import java.util.HashMap;

public class WXAvatarCache {
	private static WXAvatarCache _instance;
	public interface IAvatarLoadListener{
		public void onAvatarLoadDone(TextureRegion avatar);
	}
	
	public HashMap<String, TextureRegion> _avatarMap = new HashMap<String, TextureRegion>();
	
	public WXAvatarCache(){
		
	}
	
	public void loadAvatar(final String imageURL, final IAvatarLoadListener listener){
		if(_avatarMap.containsKey(imageURL)){
			listener.onAvatarLoadDone(_avatarMap.get(imageURL));
		}else{
			WXSingleThreadExecuteor.getInstance().execute(new Runnable() {
				@Override
				public void run() {
					final Bitmap bitmap = WXTool.loadImage(imageURL);
					// On a null bitmap only an error is logged; the listener gets no call.
					if(bitmap == null){
						Debug.err("load " + imageURL + " failed!!");
						return;
					}
					SceneManager.getInstance().run(new Runnable() {
						@Override
						public void run() {
							// If another request for this URL finished first, no texture is made
							// from this bitmap and the cached region is passed on instead.
							if(_avatarMap.containsKey(imageURL)){
								listener.onAvatarLoadDone(_avatarMap.get(imageURL));
								return;
							}
							final Texture tex = TextureManager.getInstance().loadBitmap(bitmap);
							final TextureRegion avatar = TextureRegionManager.getInstance().createTextureRegion(tex, 
									0, 0, bitmap.getWidth(), bitmap.getHeight());
							_avatarMap.put(imageURL, avatar);
							listener.onAvatarLoadDone(_avatarMap.get(imageURL));
						}
					});
				}
			});
			
		}
	}
	public void unloadAll(){
		// Removes each region's texture from the TextureManager before the map is cleared.
		for(TextureRegion avatar: _avatarMap.values()){
			TextureManager.getInstance().removeTexture(avatar.getTexture());
		}
		_avatarMap.clear();
	}

	public static WXAvatarCache getInstance(){
		if(_instance == null){
			_instance = new WXAvatarCache();
		}
		return _instance;
	}
}
