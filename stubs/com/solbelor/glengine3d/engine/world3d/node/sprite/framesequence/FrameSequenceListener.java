// Stand-in for the engine's frame-sequence end callback (the maker's engine is not in the source).
package com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence;

public interface FrameSequenceListener {
    void notifySequenceEnd();
}
