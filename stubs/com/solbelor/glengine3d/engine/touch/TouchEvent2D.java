// Stand-in for the engine's concrete touch event (the maker's engine is not in the source): copies
// a MotionEvent's pointers in screen pixels and maps them to the 854x480 world, y up, with the
// view's rates in Device. The (action, x, y) form is one pointer (id 0) already in the world.
package com.solbelor.glengine3d.engine.touch;

import android.view.MotionEvent;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.camera.Camera2D;

public class TouchEvent2D extends AbsTouchEvent {
    private int _action;
    private int _index;
    private int[] _ids = new int[0];
    private float[] _xs = new float[0];
    private float[] _ys = new float[0];

    public TouchEvent2D() {
    }

    public TouchEvent2D(int action, float x, float y) {
        _action = action;
        _ids = new int[] {0};
        _xs = new float[] {x};
        _ys = new float[] {y};
    }

    @Override
    public void obtain(MotionEvent event) {
        _action = event.getActionMasked();
        _index = event.getActionIndex();
        int count = event.getPointerCount();
        _ids = new int[count];
        _xs = new float[count];
        _ys = new float[count];
        for (int i = 0; i < count; i++) {
            _ids[i] = event.getPointerId(i);
            _xs[i] = event.getX(i);
            _ys[i] = event.getY(i);
        }
    }

    @Override
    public void applyTransform(Camera2D camera) {
        for (int i = 0; i < _xs.length; i++) {
            _xs[i] = _xs[i] / Device.rateX;
            _ys[i] = Device.STANDARD_SCREEN_HEIGHT - _ys[i] / Device.rateY;
        }
    }

    @Override
    public float getX() {
        return _xs[0];
    }

    @Override
    public float getY() {
        return _ys[0];
    }

    @Override
    public float getX(int index) {
        return _xs[index];
    }

    @Override
    public float getY(int index) {
        return _ys[index];
    }

    @Override
    public float getCurrentX() {
        return _xs[_index];
    }

    @Override
    public float getCurrentY() {
        return _ys[_index];
    }

    @Override
    public int getCurrentPointerId() {
        return _ids[_index];
    }

    @Override
    public int getPointerId(int index) {
        return _ids[index];
    }

    @Override
    public int getAction() {
        return _action;
    }

    @Override
    public int getPointerCount() {
        return _ids.length;
    }

    @Override
    public boolean supportMultiTouch() {
        return Device.SUPPORT_MULTI_TOUCH;
    }
}
