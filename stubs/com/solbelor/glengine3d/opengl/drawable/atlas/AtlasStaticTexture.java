// Stand-in for the engine's glyph batch (the maker's engine is not in the source): it keeps its
// texture id and draw state; nothing renders, so quads, colours and transforms are dropped.
package com.solbelor.glengine3d.opengl.drawable.atlas;

import com.solbelor.glengine3d.opengl.status.GLStatus;

public class AtlasStaticTexture {
    private final int _texId;
    private GLStatus _status = new GLStatus();

    public AtlasStaticTexture(int texId, int capacity) {
        _texId = texId;
    }

    public int id() {
        return _texId;
    }

    public void setStatus(GLStatus status) {
        _status = status;
    }

    public GLStatus status() {
        return _status;
    }

    public void clear() {
    }

    public void insert(float l, float t, float r, float b, float x1, float y1, float x2, float y2,
            float red, float green, float blue, float alpha) {
    }

    public void updateColors(float r, float g, float b, float alpha) {
    }

    public void setTransform(float x, float y, float scaleX, float scaleY, float angle) {
    }
}
