// Stand-in for the engine's GL surface view (the maker's engine is not in the source): a plain View
// that draws nothing and hands its touches to the scene in world coordinates (854x480, y up),
// scaled by its own size.
package com.solbelor.glengine3d.framework.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.solbelor.glengine3d.device.Device;
import com.solbelor.glengine3d.engine.camera.Camera2D;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.engine.touch.TouchEvent2D;

public class ReplicaView extends View {
    private final Camera2D _camera = new Camera2D();

    public ReplicaView(Context context) {
        super(context);
    }

    public ReplicaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w > 0 && h > 0) {
            Device.rateX = (float) w / Device.STANDARD_SCREEN_WIDTH;
            Device.rateY = (float) h / Device.STANDARD_SCREEN_HEIGHT;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        TouchEvent2D touch = new TouchEvent2D();
        touch.obtain(event);
        touch.applyTransform(_camera);
        SceneManager.getInstance().queueTouch(touch);
        return true;
    }
}
