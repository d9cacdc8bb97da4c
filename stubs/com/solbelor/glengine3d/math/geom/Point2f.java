// Stand-in for the engine's 2D point (the maker's engine is not in the source).
package com.solbelor.glengine3d.math.geom;

public class Point2f {
    public float x;
    public float y;

    public Point2f(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
