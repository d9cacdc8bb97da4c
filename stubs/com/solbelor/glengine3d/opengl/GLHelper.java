// Stand-in for the engine's GL helpers (the maker's engine is not in the source): nothing
// renders, so binding and sub-image uploads do nothing.
package com.solbelor.glengine3d.opengl;

import android.graphics.Bitmap;

import javax.microedition.khronos.opengles.GL10;

public class GLHelper {
    public static void bindTexture(GL10 gl, int texture) {
    }

    public static void texSubImage2D(GL10 gl, int x, int y, Bitmap bitmap) {
    }
}
