// Stand-in for the engine's touch-up, in world coordinates listener (the maker's engine is not in the source).
package com.solbelor.glengine3d.engine.handler.lis;

public interface FUpListener {
    void onUp(float x, float y);
}
