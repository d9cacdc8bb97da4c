// Stand-in for the engine's tween engine (the maker's engine is not in the source). Each execute*
// call runs keyframes over segments counted in frames, or in milliseconds for the ...ByDuration
// forms; a node runs one tween of each kind at a time. Tweens advance in the node's frame update.
// When the last one ends, the node's end listener is taken off and then called once, so the
// listener may start new tweens; stopAnimation() drops them without calling it.
package com.solbelor.glengine3d.engine.animition;

import com.solbelor.glengine3d.engine.time.Clock;
import com.solbelor.glengine3d.engine.world3d.node.BaseNode2D;
import com.solbelor.glengine3d.engine.world3d.node.sprite.Sprite2D;

import java.util.HashMap;
import java.util.WeakHashMap;

public class Animation {
    private static final int MOVE = 0, SCALE = 1, SCALE_SELF = 2, COLOR = 3, ROTATE = 4;

    private static Animation _instance;

    private final WeakHashMap<BaseNode2D, State> _states = new WeakHashMap<BaseNode2D, State>();

    /** The tweens running on one node and its end listener. */
    static class State {
        final HashMap<Integer, Tween> tweens = new HashMap<Integer, Tween>();
        AnimationEndListener endListener;
    }

    /** Keyframes values[i] (each of the given width) joined by segments[i] frames or ms. */
    static class Tween {
        final int kind;
        final int[] segments;
        final float[][] values;
        final boolean byDuration;
        final boolean forever;
        final float pivotX, pivotY;
        long elapsed;
        /** Angle turned so far by a rotation tween. */
        float turned;

        Tween(int kind, int[] segments, float[][] values, boolean byDuration, boolean forever,
                float pivotX, float pivotY) {
            this.kind = kind;
            this.segments = segments;
            this.values = values;
            this.byDuration = byDuration;
            this.forever = forever;
            this.pivotX = pivotX;
            this.pivotY = pivotY;
        }

        long total() {
            long total = 0;
            for (int s : segments) {
                total += s;
            }
            return total;
        }

        float[] valueAt(long t) {
            for (int i = 0; i < segments.length; i++) {
                if (t < segments[i]) {
                    float f = (float) t / segments[i];
                    float[] from = values[i];
                    float[] to = values[i + 1];
                    float[] v = new float[from.length];
                    for (int k = 0; k < v.length; k++) {
                        v[k] = from[k] + (to[k] - from[k]) * f;
                    }
                    return v;
                }
                t -= segments[i];
            }
            return values[segments.length];
        }
    }

    public static Animation getInstance() {
        if (_instance == null) {
            _instance = new Animation();
        }
        return _instance;
    }

    public void executeMove(BaseNode2D node, int[] frames, float[] xy) {
        start(node, new Tween(MOVE, frames, split(xy, 2), false, false, 0, 0));
    }

    public void executeMoveByDuration(BaseNode2D node, int[] ms, float[] xy) {
        start(node, new Tween(MOVE, ms, split(xy, 2), true, false, 0, 0));
    }

    public void executeScale(BaseNode2D node, int[] frames, float[] scales) {
        start(node, new Tween(SCALE, frames, split(scales, 1), false, false, 0, 0));
    }

    public void executeScaleByDuration(BaseNode2D node, int[] ms, float[] scales) {
        start(node, new Tween(SCALE, ms, split(scales, 1), true, false, 0, 0));
    }

    public void executeScaleSelf(BaseNode2D node, int[] frames, float[] scales) {
        start(node, new Tween(SCALE_SELF, frames, split(scales, 1), false, false, 0, 0));
    }

    public void executeScaleSelfByDuration(Sprite2D node, int[] ms, float[] scales) {
        start(node, new Tween(SCALE_SELF, ms, split(scales, 1), true, false, 0, 0));
    }

    public void executeColor(BaseNode2D node, int[] frames, float[][] rgba) {
        start(node, new Tween(COLOR, frames, rgba, false, false, 0, 0));
    }

    public void executeColorByDuration(BaseNode2D node, int[] ms, float[][] rgba) {
        start(node, new Tween(COLOR, ms, rgba, true, false, 0, 0));
    }

    /** Loops the colour keyframes until stopAnimation(); it never ends by itself. */
    public void executeColorForever(Sprite2D node, int[] frames, float[][] rgba) {
        start(node, new Tween(COLOR, frames, rgba, false, true, 0, 0));
    }

    /** Turns the node's subtree about the pivot by the given angles, counted from the start. */
    public void executeRotateByDuration(BaseNode2D node, int[] ms, float pivotX, float pivotY,
            float[] angles) {
        start(node, new Tween(ROTATE, ms, split(angles, 1), true, false, pivotX, pivotY));
    }

    private static float[][] split(float[] flat, int width) {
        float[][] out = new float[flat.length / width][];
        for (int i = 0; i < out.length; i++) {
            out[i] = new float[width];
            System.arraycopy(flat, i * width, out[i], 0, width);
        }
        return out;
    }

    private void start(BaseNode2D node, Tween tween) {
        State state = _states.get(node);
        if (state == null) {
            state = new State();
            _states.put(node, state);
        }
        state.tweens.put(tween.kind, tween);
        apply(node, tween, tween.values[0]);
    }

    private static void apply(BaseNode2D node, Tween tween, float[] v) {
        switch (tween.kind) {
            case MOVE:
                node.moveTo(v[0], v[1]);
                break;
            case SCALE:
                if (node.getScaleX() != 0) {
                    node.scale(v[0] / node.getScaleX());
                } else {
                    node.setScaleSelf(v[0]);
                }
                break;
            case SCALE_SELF:
                node.setScaleSelf(v[0]);
                break;
            case COLOR:
                node.setRGBA(v[0], v[1], v[2], v[3]);
                break;
            case ROTATE:
                node.rotate(v[0] - tween.turned, tween.pivotX, tween.pivotY);
                tween.turned = v[0];
                break;
        }
    }

    /** Engine side of BaseNode2D.whenAnimationEnd(); with no tween running it fires next frame. */
    public void setEndListener(BaseNode2D node, AnimationEndListener listener) {
        State state = _states.get(node);
        if (state == null) {
            state = new State();
            _states.put(node, state);
        }
        state.endListener = listener;
    }

    /** Engine side of BaseNode2D.stopAnimation(). */
    public void stop(BaseNode2D node) {
        _states.remove(node);
    }

    /** Engine side of BaseNode2D.getAnimation(). */
    public Object get(BaseNode2D node) {
        return _states.get(node);
    }

    /** Advances the node's tweens by one frame; called from the node's frame update. */
    public void update(BaseNode2D node) {
        State state = _states.get(node);
        if (state == null) {
            return;
        }
        for (Tween tween : state.tweens.values().toArray(new Tween[0])) {
            tween.elapsed += tween.byDuration ? Clock.frameDuration() : 1;
            long total = tween.total();
            if (tween.forever) {
                apply(node, tween, tween.valueAt(total > 0 ? tween.elapsed % total : 0));
            } else if (tween.elapsed >= total) {
                apply(node, tween, tween.values[tween.segments.length]);
                state.tweens.remove(tween.kind);
            } else {
                apply(node, tween, tween.valueAt(tween.elapsed));
            }
        }
        if (state.tweens.isEmpty() && _states.get(node) == state) {
            _states.remove(node);
            if (state.endListener != null) {
                state.endListener.onAnimationEnd();
            }
        }
    }
}
