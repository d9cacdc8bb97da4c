// Stand-in for the engine's per-frame update handler (the maker's engine is not in the source).
package com.solbelor.glengine3d.engine.handler;

public interface IUpdateHandler {
    void onUpdate();
}
