// Stand-in for the engine's vertex maths (the maker's engine is not in the source). Only the
// draw code uses it and nothing renders, so it leaves the vertices as they are.
package com.solbelor.glengine3d.opengl.transform;

public class TransformTool {
    public static void applyTransform(float[] out, int off, float x, float y, float rotate,
            float scaleX, float scaleY, float translateX, float translateY) {
    }

    public static void applyPart(float[] out, int off, float l, float b, float r, float t,
            float pl, float pb, float pr, float pt) {
    }

    public static void applyFlip(float[] vertices, boolean flipX, boolean flipY) {
    }
}
