// Stand-in for the engine's scene manager (the maker's engine is not in the source). It owns the
// current scene and the frame: GLGameActivity calls onDrawFrame() on the main looper, which runs
// the work handed in through run() (first in, first out), lets TextureManager upload what worker
// threads queued, dispatches the touches and back keys queued by the view and the activity, then
// updates and draws the current scene's tree.
package com.solbelor.glengine3d.engine.scene;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;
import com.solbelor.glengine3d.opengl.texture.TextureManager;

import java.util.concurrent.ConcurrentLinkedQueue;

import javax.microedition.khronos.opengles.GL10;

public class SceneManager {
    private static SceneManager _instance;

    private final ConcurrentLinkedQueue<Runnable> _runQueue = new ConcurrentLinkedQueue<Runnable>();
    /** Touch events and back keys (KEY_BACK), in arrival order. */
    private final ConcurrentLinkedQueue<Object> _inputQueue = new ConcurrentLinkedQueue<Object>();
    private static final Object KEY_BACK = new Object();
    private Scene2D _scene;

    public static synchronized SceneManager getInstance() {
        if (_instance == null) {
            _instance = new SceneManager();
        }
        return _instance;
    }

    /** Creates a scene and makes it the current one. */
    public Scene2D createScene2D(String name) {
        _scene = new Scene2D();
        return _scene;
    }

    /** Runs r on the frame loop at the next frame, after the work handed in before it. */
    public void run(Runnable r) {
        _runQueue.add(r);
    }

    /** Rendering only. */
    public void setBackgroundColor(float r, float g, float b, float a) {
    }

    /** Queues a touch, in world coordinates, for the next frame. */
    public void queueTouch(AbsTouchEvent event) {
        _inputQueue.add(event);
    }

    /** Queues a back-key press for the next frame. */
    public void queueKeyBack() {
        _inputQueue.add(KEY_BACK);
    }

    /** One frame, elapsedMs after the previous one. */
    public void onDrawFrame(GL10 gl, long elapsedMs) {
        Clock.setFrameDuration(elapsedMs);
        for (int n = _runQueue.size(); n > 0; n--) {
            _runQueue.poll().run();
        }
        TextureManager textures = TextureManager.getInstance();
        textures.notifyCanLoadBitmap();
        if (textures.hasBitmapForLoad()) {
            textures.loadAllBitmapToHardware(gl);
        }
        if (textures.hasTextureForRecycle()) {
            textures.recycleTextures(gl);
        }
        for (Object input; (input = _inputQueue.poll()) != null;) {
            if (_scene == null) {
                continue;
            }
            if (input == KEY_BACK) {
                _scene.root.dispatchKeyBack();
            } else {
                _scene.root.dispatchTouch((AbsTouchEvent) input);
            }
        }
        if (_scene != null) {
            _scene.root.updateTree();
            _scene.root.drawTree();
        }
    }
}
