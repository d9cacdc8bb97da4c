// Stand-in for the engine's general-purpose node (the maker's engine is not in the source): a
// BaseNode2D that also builds sprites as children and reorders them.
package com.solbelor.glengine3d.engine.world3d.node;

import com.solbelor.glengine3d.engine.world3d.node.sprite.AnimitedSprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence.FrameSequence2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class GameNode2D extends BaseNode2D {
    public Sprite2D createSprite(TextureRegion region) {
        Sprite2D sprite = new Sprite2D(region);
        addChild(sprite);
        return sprite;
    }

    public AnimitedSprite2D createAnimitedSprite(FrameSequence2D[] sequences) {
        AnimitedSprite2D sprite = new AnimitedSprite2D(sequences);
        addChild(sprite);
        return sprite;
    }

    /** Appends the child on top, keeping its world position. */
    public void addChildWithNoMove(BaseNode2D child) {
        addChildWithoutMove(child);
    }

    /** Swaps child index with the one below it. */
    public void moveChildDownByIndex(int index) {
        if (index > 0) {
            BaseNode2D child = _children.get(index);
            _children.set(index, _children.get(index - 1));
            _children.set(index - 1, child);
        }
    }

    public boolean isPause() {
        return isPaused();
    }
}
