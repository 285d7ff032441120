/*
 * Sends sample text straight to SpeechManager's current engine, ignores the result, and does
 * nothing when there is no engine.
 */
package com.aldevio.voicespeakking.ui;

import com.aldevio.module.SpeechEngine;
import com.aldevio.module.SpeechManager;

/**
 * Plays samples through the current engine.
 */
public final class PlaybackConfig {

    public void speak(String text) {
        SpeechEngine engine = SpeechManager.getInstance().getEngine();
        if (engine != null) {
            engine.speak(text);
        }
    }
}
