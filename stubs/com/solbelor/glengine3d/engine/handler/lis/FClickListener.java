// Stand-in for the engine's click, in world coordinates listener (the maker's engine is not in the source).
package com.solbelor.glengine3d.engine.handler.lis;

public interface FClickListener {
    void onClick(float x, float y);
}
