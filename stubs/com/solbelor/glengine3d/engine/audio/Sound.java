// Stand-in for the engine's sound effect (the maker's engine is not in the source): silent, it
// keeps its volume and counts the plays that the mute switch lets through.
package com.solbelor.glengine3d.engine.audio;

public class Sound {
    private final AudioCenter _center;
    private float _volume = 1;
    private int _playCount;

    Sound(AudioCenter center) {
        _center = center;
    }

    public void play() {
        if (!_center._soundMute) {
            _playCount++;
        }
    }

    public void play(int priority) {
        play();
    }

    public void setVolum(float volume) {
        _volume = volume;
    }
}
