/*
 * A single shared player that keeps the one Music it started, so the next play call can stop it.
 */
package com.beltenix.nzfour.util;

import com.badlogic.gdx.audio.Music;

/**
 * Plays one music at a time: the music played before is stopped, and the new one loops.
 */
public final class AudioPlayer {
    public static final AudioPlayer instance = new AudioPlayer();
    private Music playing;

    private AudioPlayer() {
    }

    public final void play(Music music) {
        // Null only before the first play call.
        if (playing != null) {
            playing.stop();
        }
        playing = music;
        music.setLooping(true);
        music.play();
    }
}
