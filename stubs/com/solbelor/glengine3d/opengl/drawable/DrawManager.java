// Stand-in for the engine's draw queue (the maker's engine is not in the source): nothing
// renders, so what the sprites hand in is dropped.
package com.solbelor.glengine3d.opengl.drawable;

import com.solbelor.glengine3d.opengl.drawable.atlas.AtlasStaticTexture;
import com.solbelor.glengine3d.opengl.modify.Modify2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class DrawManager {
    private static final DrawManager _instance = new DrawManager();

    public static DrawManager getInstance() {
        return _instance;
    }

    public void insertTexture(TextureRegion region, Modify2D modify) {
    }

    public void insertStaticTex(AtlasStaticTexture tex) {
    }
}
