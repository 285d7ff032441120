/*
 * Persists the speech choices, each under a fixed key, in a SharedPreferenceStore file named
 * speech_config, and returns defaults while nothing is stored. The engine defaults to
 * LocalSpeechEngine.ID and the online flag to true. Speaker and voice name default to the first
 * entry of their resource arrays, read once in init. The engines call these getters on each speak,
 * so a stored change applies from the next text.
 */
package com.aldevio.voicespeakking.config;

import android.content.Context;

import com.aldevio.common.prefs.SharedPreferenceStore;
import com.aldevio.module.tts.local.LocalSpeechEngine;
import com.aldevio.voicespeakking.R;

/**
 * The speech settings, kept across restarts: the engine, the cloud speaker, the online flag and
 * the voice name. init must run before the rest.
 */
public final class SpeechConfig {
    private static final String ENGINE = "engine";
    private static final String SPEAKER = "speaker";
    private static final String ONLINE = "online";
    private static final String VOICE_NAME = "voice_name";
    private static SharedPreferenceStore store;
    private static String defaultSpeaker;
    private static String defaultVoiceName;

    /**
     * Calling init again replaces the store and reloads both defaults, while values already
     * written stay in the file.
     */
    public static void init(Context context) {
        store = new SharedPreferenceStore(context, "speech_config");
        defaultSpeaker = context.getResources().getStringArray(R.array.cloud_speakers)[0];
        defaultVoiceName = context.getResources().getStringArray(R.array.voicer_cloud_values)[0];
    }

    /**
     * The engine's id; the local engine until another is chosen.
     */
    public static int getEngineId() {
        return store.getInt(ENGINE, LocalSpeechEngine.ID);
    }

    /**
     * Returns the same value as getEngineId, under the name that pairs with setEngineType.
     */
    public static int getEngineType() {
        return getEngineId();
    }

    public static void setEngineType(int value) {
        store.putInt(ENGINE, value);
    }

    public static String getSpeaker() {
        return store.getString(SPEAKER, defaultSpeaker);
    }

    public static void applySpeaker(String value) {
        store.putString(SPEAKER, value);
    }

    public static boolean isOnlineEnabled() {
        return store.getBoolean(ONLINE, true);
    }

    public static void setOnlineEnabled(boolean value) {
        store.putBoolean(ONLINE, value);
    }

    public static String getVoiceName() {
        return store.getString(VOICE_NAME, defaultVoiceName);
    }

    public static void setVoiceName(String value) {
        store.putString(VOICE_NAME, value);
    }
}
