// Stand-in for the engine's tween end callback (the maker's engine is not in the source).
package com.solbelor.glengine3d.engine.animition;

public interface AnimationEndListener {
    void onAnimationEnd();
}
