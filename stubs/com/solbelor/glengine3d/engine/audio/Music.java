// Stand-in for the engine's background music (the maker's engine is not in the source): silent,
// it keeps whether it is playing, looping or paused; it is heard only while music is unmuted.
package com.solbelor.glengine3d.engine.audio;

public class Music {
    private final AudioCenter _center;
    private boolean _playing;
    private boolean _looping = true;

    Music(AudioCenter center) {
        _center = center;
    }

    public void play() {
        play(true);
    }

    public void play(boolean loop) {
        _looping = loop;
        _playing = true;
    }

    public void pause() {
        _playing = false;
    }

    boolean isPlaying() {
        return _playing && !_center._musicMute;
    }

    boolean isLooping() {
        return _looping;
    }
}
