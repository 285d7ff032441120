/*
 * Holds the adapters for the voice and speaker spinners. Both start as null, and the getters
 * return null until callers set them. The default speaker is read once from SpeechConfig when the
 * object is built.
 */
package com.aldevio.voicespeakking.model;

import android.databinding.BaseObservable;
import android.widget.SpinnerAdapter;

import com.aldevio.voicespeakking.config.SpeechConfig;

public final class SpinnerAdapters extends BaseObservable {
    private SpinnerAdapter voiceAdapter;
    private SpinnerAdapter speakerAdapter;
    private String defaultSpeaker;

    public SpinnerAdapters() {
        this.voiceAdapter = null;
        this.speakerAdapter = null;
        this.defaultSpeaker = SpeechConfig.getSpeaker();
    }

    /**
     * Setting an adapter sends no change notification, so bound views read it only when they next
     * bind.
     */
    public SpinnerAdapter getVoiceAdapter() {
        return voiceAdapter;
    }

    public void setVoiceAdapter(SpinnerAdapter adapter) {
        this.voiceAdapter = adapter;
    }

    public SpinnerAdapter getSpeakerAdapter() {
        return speakerAdapter;
    }

    public void setSpeakerAdapter(SpinnerAdapter adapter) {
        this.speakerAdapter = adapter;
    }
}
