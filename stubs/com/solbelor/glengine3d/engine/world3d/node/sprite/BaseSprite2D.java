// Stand-in for the engine's sprite base (the maker's engine is not in the source): the shown part
// and flips are kept in the node's Modify2D; drawing commits nothing.
package com.solbelor.glengine3d.engine.world3d.node.sprite;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class BaseSprite2D extends BaseNode2D {
    /** Rendering only. */
    protected void commitDrawData(TextureRegion region) {
    }

    /** Shows the fractions (0 to 1) of the region, e.g. (0, 0, 0.5, 1) for its left half. */
    public void setPart(float left, float bottom, float right, float top) {
        _modify.part.left = left;
        _modify.part.bottom = bottom;
        _modify.part.right = right;
        _modify.part.top = top;
    }

    public void flipXSelf() {
        _modify.isFlipX = !_modify.isFlipX;
    }

    public void flipYSelf() {
        _modify.isFlipY = !_modify.isFlipY;
    }

    public boolean isFlipY() {
        return _modify.isFlipY;
    }

    /** Rendering only: the screen aspect correction of the drawn scale. */
    public void setDefaultScaleRate(float rateX, float rateY) {
    }
}
