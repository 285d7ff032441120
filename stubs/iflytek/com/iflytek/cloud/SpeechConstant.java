/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry serves (see the README):
 * only the members that the app calls. It hands the speech on to Android's TextToSpeech, for the
 * online and the local engine alike.
 */
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String ENGINE_TYPE = "engine_type";
    public static final String TYPE_CLOUD = "cloud";
    public static final String TYPE_LOCAL = "local";
    public static final String VOICE_NAME = "voice_name";
    public static final String SPEED = "speed";
    public static final String PITCH = "pitch";
    public static final String VOLUME = "volume";
}
