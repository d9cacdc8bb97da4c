// Stand-in for the engine's touch-down, in world coordinates listener (the maker's engine is not in the source).
package com.solbelor.glengine3d.engine.handler.lis;

public interface FDownListener {
    void onDown(float x, float y);
}
