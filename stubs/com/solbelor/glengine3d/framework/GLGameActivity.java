// Stand-in for the engine's game activity (the maker's engine is not in the source). onCreate calls
// bootStrap() and initGameView(); then, on the main looper, the controller's shortload(gl),
// shortLoadComplete(), loadResources() and concreatInit(); then a frame every 33 ms on the main
// looper's Handler while the activity is resumed, each as long as the main looper's clock says.
// The back key goes to the scene as a key-back dispatch; onDestroy calls afterDestroyed(). The gl
// handed out is a no-op GL10 that only gives out texture names: nothing is rendered.
package com.solbelor.glengine3d.framework;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.widget.FrameLayout;

import com.solbelor.glengine3d.BuildOpition;
import com.solbelor.glengine3d.ad.Ad;
import com.solbelor.glengine3d.engine.scene.SceneManager;
import com.solbelor.glengine3d.framework.view.ReplicaView;
import com.solbelor.glengine3d.opengl.texture.TextureManager;
import com.solbelor.glengine3d.opengl.texture.TextureRegionManager;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL10;

public abstract class GLGameActivity extends Activity {
    private static final long FRAME_MS = 33;
    private static int _lastTextureName;

    protected FrameLayout _layout;
    protected ReplicaView _view;

    private IGameController _controller;
    private final Handler _handler = new Handler(Looper.getMainLooper());
    private boolean _loaded;
    private boolean _resumed;
    private boolean _running;
    private long _lastFrame;

    private final GL10 _gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(),
            new Class<?>[] {GL10.class}, new InvocationHandler() {
                @Override
                public Object invoke(Object proxy, Method method, Object[] args) {
                    if (method.getName().equals("glGenTextures")) {
                        int[] names = (int[]) args[1];
                        for (int i = 0; i < (Integer) args[0]; i++) {
                            names[(Integer) args[2] + i] = ++_lastTextureName;
                        }
                    }
                    return method.getReturnType() == int.class ? Integer.valueOf(0) : null;
                }
            });

    private final Runnable _frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            _handler.postDelayed(this, FRAME_MS);
            SceneManager.getInstance().onDrawFrame(_gl, now - _lastFrame);
            _lastFrame = now;
        }
    };

    public void setController(IGameController controller) {
        _controller = controller;
    }

    public abstract void bootStrap();

    public abstract void initGameView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BuildOpition.initDefault();
        bootStrap();
        TextureManager.init();
        initGameView();
        Ad.init(this);
        Ad.addToViewGroup(_layout);
        _handler.post(new Runnable() {
            @Override
            public void run() {
                _controller.shortload(_gl);
                _controller.shortLoadComplete();
                _controller.loadResources();
                _controller.concreatInit();
                _loaded = true;
                startFrames();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        _resumed = true;
        startFrames();
    }

    @Override
    protected void onPause() {
        super.onPause();
        _resumed = false;
        _running = false;
        _handler.removeCallbacks(_frame);
    }

    private void startFrames() {
        if (_loaded && _resumed && !_running) {
            _running = true;
            _lastFrame = SystemClock.uptimeMillis();
            _handler.postDelayed(_frame, FRAME_MS);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            SceneManager.getInstance().queueKeyBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        _handler.removeCallbacks(_frame);
        TextureManager.destroy();
        TextureRegionManager.destroy();
        if (_controller != null) {
            _controller.afterDestroyed();
        }
    }
}
