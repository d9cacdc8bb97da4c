// Stand-in for the engine's transform and colour holder (the maker's engine is not in the
// source): the values a node draws with, kept by BaseNode2D.
package com.solbelor.glengine3d.opengl.modify;

import com.solbelor.glengine3d.math.geom.RectF;
import com.solbelor.glengine3d.opengl.status.GLStatus;

public class Modify2D {
    public float r = 1, g = 1, b = 1, alpha = 1;
    public float translateX, translateY, rotateAngle;
    public float scaleX = 1, scaleY = 1;
    public boolean isFlipX, isFlipY;
    public RectF part = new RectF(0, 0, 1, 1);
    public GLStatus status = new GLStatus();
}
