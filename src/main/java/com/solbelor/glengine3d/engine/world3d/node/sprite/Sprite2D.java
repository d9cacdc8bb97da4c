/*
 * Draws a single static texture region by holding it as a one-frame FrameSequence2D with
 * Action(1), so it shares the region handling of the sequence type. Setting a region creates that
 * sequence on first use and afterwards replaces its only frame. The sprite size always follows the
 * region just set.
 */
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.Action;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.Texture;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

public class Sprite2D extends BaseSprite2D {
    protected FrameSequence2D _sequence;

    /**
     * Leaves _sequence null: nothing is drawn, and getTextureRegion cannot be used until a region
     * is set.
     */
    public Sprite2D() {
        super();
    }

    public Sprite2D(TextureRegion region) {
        setTextureRegion(region);
    }

    public Sprite2D(Texture tex, float left, float top, float width, float height) {
        setTextureRegion(tex, left, top, width, height);
    }

    protected void writeDrawData() {
        if (_sequence != null) {
            commitDrawData(_sequence.region());
        }
    }

    public void setTextureRegion(Texture tex, float left, float top, float width, float height) {
        setTextureRegion(TextureRegionManager.getInstance().createTextureRegion(tex, left, top, width, height));
    }

    public void setTextureRegion(TextureRegion region) {
        if (_sequence == null) {
            _sequence = new FrameSequence2D(new TextureRegion[] {region}, new Action(1));
        } else {
            _sequence.setTextureRegion(0, region);
        }
        setSize(region.getWidth(), region.getHeight());
    }

    public TextureRegion getTextureRegion() {
        return _sequence.region();
    }
}
