// Stand-in for the engine's frame clock (the maker's engine is not in the source): the length of
// the last frame, as the frame loop measured it on the main looper's clock.
package com.solbelor.glengine3d.engine.time;

public class Clock {
    private static long _frameDuration;

    public static long frameDuration() {
        return _frameDuration;
    }

    public static float frameDurationSecond() {
        return _frameDuration / 1000f;
    }

    /** Called by SceneManager at the start of each frame. */
    public static void setFrameDuration(long ms) {
        _frameDuration = ms;
    }
}
