// Stand-in for the engine's frame sequence (the maker's engine is not in the source): the frames of
// one action, the current index, optional per-frame lengths in ticks, and the end listener.
package com.solbelor.glengine3d.engine.world3d.node.sprite.framesequence;

import com.solbelor.glengine3d.opengl.texture.TextureRegion;

public class FrameSequence2D {
    private final TextureRegion[] _frames;
    private final Action _action;
    private final int[] _durations;
    private int _index;
    private int _ticks;
    private FrameSequenceListener _endLis;

    public FrameSequence2D(TextureRegion[] frames, Action action) {
        this(frames, action, null);
    }

    public FrameSequence2D(TextureRegion[] frames, Action action, int[] durations) {
        _frames = frames;
        _action = action;
        _durations = durations;
    }

    public TextureRegion region() {
        return _frames[_index];
    }

    public void setTextureRegion(int index, TextureRegion region) {
        _frames[index] = region;
    }

    public Action getAction() {
        return _action;
    }

    public void resetIndex() {
        _index = 0;
        _ticks = 0;
    }

    /** Advances one tick; a frame with a given length stays for that many ticks. */
    public void next() {
        if (_durations != null && ++_ticks < _durations[_index]) {
            return;
        }
        _ticks = 0;
        _index = (_index + 1) % _frames.length;
    }

    public boolean isLastFrame() {
        return _index == _frames.length - 1;
    }

    public void notifyEndLis() {
        if (_endLis != null) {
            _endLis.notifySequenceEnd();
        }
    }

    public void setFrameSequenceEndLis(FrameSequenceListener lis) {
        _endLis = lis;
    }
}
