// Stand-in for the engine's raw screen touch listener (the maker's engine is not in the source).
package com.solbelor.glengine3d.engine.handler.lis;

import com.solbelor.glengine3d.engine.touch.AbsTouchEvent;

public interface FTouchListener {
    boolean onTouchEvent(AbsTouchEvent event);
}
