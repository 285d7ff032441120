/*
 * Holds the engine choice and host activity for a screen. It reads the engine type from
 * SpeechConfig when built and writes each change back to it. The voice provider is created on
 * first request and reaches back through this model when an engine option is clicked.
 */
package com.aldevio.voicespeakking.model;

import android.app.Activity;
import android.databinding.BaseObservable;

import com.aldevio.voicespeakking.binding.RadioOptionSource;
import com.aldevio.voicespeakking.config.SpeechConfig;

public final class ActivityModel extends BaseObservable {
    private Activity activity;
    private int engineType;
    private RadioOptionSource voiceProvider;

    public ActivityModel() {
        this.engineType = SpeechConfig.getEngineType();
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity value) {
        activity = value;
    }

    public RadioOptionSource getVoiceProvider() {
        // Built on first use and then reused, so every caller shares one provider bound to this
        // model.
        if (voiceProvider == null)
            voiceProvider = new VoiceListProvider(this);
        return voiceProvider;
    }

    public void setEngineType(int value) {
        // Saves to SpeechConfig only on a real change, so setting the current id again does
        // nothing.
        if (engineType != value) {
            engineType = value;
            SpeechConfig.setEngineType(value);
        }
    }
}
