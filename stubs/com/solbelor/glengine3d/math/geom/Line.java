// Stand-in for the engine's line segment (the maker's engine is not in the source).
package com.solbelor.glengine3d.math.geom;

public class Line {
    public float x1, y1, x2, y2;

    public void set(float x1, float y1, float x2, float y2) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
    }

    public void set(Point2f p1, Point2f p2) {
        set(p1.x, p1.y, p2.x, p2.y);
    }
}
