/*
 * Process-wide single instance that holds the playing flag and passes playback position to and
 * from TtsPlayer. getProgress reads the player each time instead of a stored field. The seek bar
 * reference is filled in by SeekBarBinder once the view is bound.
 */
package com.aldevio.voicespeakking.model;

import android.databinding.BaseObservable;
import android.widget.SeekBar;

import com.aldevio.module.tts.TtsPlayer;
import com.aldevio.voicespeakking.binding.ViewBinder;

public final class SpeechState extends BaseObservable {
    public ViewBinder seekBarBinder;
    SeekBar seekBar;
    private static SpeechState instance;
    private boolean playing;

    private SpeechState() {
        this.playing = false;
        this.seekBarBinder = new SeekBarBinder(this);
    }

    public static SpeechState getInstance() {
        if (instance == null)
            instance = new SpeechState();
        return instance;
    }

    public int getProgress() {
        return TtsPlayer.getProgress();
    }

    public void setPlaying(boolean value) {
        if (playing != value) {
            playing = value;
            // Bound views are notified only when the flag actually changes.
            notifyPropertyChanged(7);
        }
    }

    public void setProgress(int value) {
        int newValue = TtsPlayer.setProgress(value);

        // If the player returns a position other than the one asked for, for example 120 asked and
        // 100 returned, the bound seek bar moves to 100. Before a seek bar is bound, this
        // correction is skipped.
        if (newValue != value && seekBar != null) {
            seekBar.setProgress(newValue);
        }
    }

    public boolean isPlaying() {
        return this.playing;
    }
}
