// Stand-in for the engine's back key; true consumes the key listener (the maker's engine is not in the source).
package com.solbelor.glengine3d.engine.handler.lis;

public interface FkeybackListener {
    boolean onKeyBack();
}
