/*
 * Reads the online-synthesis flag and voice name from SpeechConfig when built. Each change is
 * written back to SpeechConfig, and the write is skipped when the value is the same.
 */
package com.aldevio.voicespeakking.model;

import android.databinding.BaseObservable;

import com.aldevio.voicespeakking.config.SpeechConfig;

public final class VoiceSettings extends BaseObservable {
    private boolean onlineEnabled;
    private String voiceName;

    public VoiceSettings() {
        this.onlineEnabled = SpeechConfig.isOnlineEnabled();
        this.voiceName = SpeechConfig.getVoiceName();
    }

    public void setVoiceName(String value) {
        // Unlike SpeechTextModel.setText, null is not replaced and no property change is sent; the
        // only effects are the field and SpeechConfig.
        if (!voiceName.equals(value)) {
            voiceName = value;
            SpeechConfig.setVoiceName(value);
        }
    }

    public void setOnlineEnabled(boolean value) {
        if (onlineEnabled != value) {
            onlineEnabled = value;
            SpeechConfig.setOnlineEnabled(value);
        }
    }

    public boolean isOnlineEnabled() {
        return onlineEnabled;
    }

    public String getVoiceName() {
        return voiceName;
    }
}
