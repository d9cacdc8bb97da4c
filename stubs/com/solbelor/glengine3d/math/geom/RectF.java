// Stand-in for the engine's rectangle (the maker's engine is not in the source). Callers pass
// (left, bottom, right, top) with y up; contains() accepts either order of the sides.
package com.solbelor.glengine3d.math.geom;

public class RectF {
    public float left, top, right, bottom;

    public RectF() {
    }

    public RectF(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public boolean contains(float x, float y) {
        return x >= Math.min(left, right) && x <= Math.max(left, right)
                && y >= Math.min(top, bottom) && y <= Math.max(top, bottom);
    }

    public void set(RectF r) {
        left = r.left;
        top = r.top;
        right = r.right;
        bottom = r.bottom;
    }

    public float width() {
        return Math.abs(right - left);
    }

    public float height() {
        return Math.abs(top - bottom);
    }
}
