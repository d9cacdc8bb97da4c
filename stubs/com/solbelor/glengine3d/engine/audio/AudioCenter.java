// Stand-in for the engine's AudioCenter (the maker's engine is not in the source): it plays
// nothing and opens no resource, but keeps the mute switches and which music is playing or
// paused.
package com.solbelor.glengine3d.engine.audio;

import android.content.Context;

import java.util.ArrayList;

public class AudioCenter {
    private static AudioCenter _instance;

    private final ArrayList<Music> _musics = new ArrayList<Music>();
    private final ArrayList<Music> _pausedInPlaying = new ArrayList<Music>();
    private boolean _soundMute;
    boolean _musicMute;

    public static AudioCenter getInstance() {
        if (_instance == null) {
            _instance = new AudioCenter();
        }
        return _instance;
    }

    public Sound createSound(Context ctx, int rawId) {
        return new Sound();
    }

    public Music createMusic(Context ctx, int rawId) {
        Music music = new Music(this);
        _musics.add(music);
        return music;
    }

    public void muteAllSound() {
        _soundMute = true;
    }

    public void unMuteAllSound() {
        _soundMute = false;
    }

    public void muteALlMusic() {
        _musicMute = true;
    }

    public void unMuteAllMusic() {
        _musicMute = false;
    }

    public boolean isSoundOn() {
        return !_soundMute;
    }

    public boolean isMusicMute() {
        return _musicMute;
    }

    public void pauseAll() {
        for (Music music : _musics) {
            music.pause();
        }
    }

    public void pauseInPlayingMusic() {
        _pausedInPlaying.clear();
        for (Music music : _musics) {
            if (music.isPlaying()) {
                music.pause();
                _pausedInPlaying.add(music);
            }
        }
    }

    public void resumeInPlayingMusic() {
        for (Music music : _pausedInPlaying) {
            music.play(music.isLooping());
        }
        _pausedInPlaying.clear();
    }
}
