// Stand-in for the engine's touch event (the maker's engine is not in the source): the pointers of
// one MotionEvent, in world coordinates once applyTransform() has run. getAction() is the masked
// action; the "current" pointer is the one that went down or up.
package com.solbelor.glengine3d.engine.touch;

import android.view.MotionEvent;

import com.solbelor.glengine3d.engine.camera.Camera2D;

public abstract class AbsTouchEvent {
    public abstract void applyTransform(Camera2D camera);

    public abstract void obtain(MotionEvent event);

    public abstract float getX();

    public abstract float getY();

    public abstract float getX(int index);

    public abstract float getY(int index);

    public abstract float getCurrentX();

    public abstract float getCurrentY();

    public abstract int getCurrentPointerId();

    public abstract int getPointerId(int index);

    public abstract int getAction();

    public abstract int getPointerCount();

    public abstract boolean supportMultiTouch();
}
