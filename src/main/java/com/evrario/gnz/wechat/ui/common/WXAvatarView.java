/*
 * Sprite that shows an avatar loaded through the shared avatar cache and then notifies an optional
 * listener.
 */
package com.evrario.gnz.wechat.ui.common;

import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.evrario.gnz.wechat.tool.WXAvatarCache;

public class WXAvatarView extends Sprite2D {

    public void setAvatar(String imageURL, final ISetAvatarListener listener) {
        WXAvatarCache.getInstance().loadAvatar(imageURL, new WXAvatarCache.IAvatarLoadListener() {

            @Override
            public void onAvatarLoadDone(TextureRegion avatarImage) {
                // The texture is set before the listener runs, so the listener sees the avatar
                // already in place.
                WXAvatarView.this.setTextureRegion(avatarImage);
                if (listener != null) {
                    listener.onSetAvatarEnd();
                }
            }
        });
    }

    public interface ISetAvatarListener {
        public void onSetAvatarEnd();
    }

}
