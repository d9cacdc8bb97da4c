// Stand-in for the engine's sound effect (the maker's engine is not in the source): silent, it
// keeps its volume.
package com.solbelor.glengine3d.engine.audio;

public class Sound {
    private float _volume = 1;

    public void play() {
    }

    public void play(int priority) {
    }

    public void setVolum(float volume) {
        _volume = volume;
    }
}
