// Stand-in for the engine's solid rectangle (the maker's engine is not in the source): a node of
// the given size, which is its touch area; nothing is drawn.
package com.solbelor.glengine3d.engine.world3d.node.primitive;

import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;

public class GLRectangle extends BaseNode2D {
    public GLRectangle(float width, float height) {
        setSize(width, height);
    }
}
