/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry serves (see the README):
 * only the members that the app calls. It hands the speech on to Android's TextToSpeech, for the
 * online and the local engine alike.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class SpeechSynthesizer extends UtteranceProgressListener {
    private final TextToSpeech tts;
    private final Map<String, String> parameters = new HashMap<String, String>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private SynthesizerListener listener;
    private String text;
    private boolean speaking;
    private boolean paused;
    private int utterance;

    private SpeechSynthesizer(Context context) {
        tts = new TextToSpeech(context, null);
        tts.setOnUtteranceProgressListener(this);
    }

    public static SpeechSynthesizer createSynthesizer(Context context) {
        return new SpeechSynthesizer(context);
    }

    public boolean setParameter(String key, String value) {
        parameters.put(key, value);
        return true;
    }

    /**
     * Speaks with the voice (a language tag) and the speed, pitch and volume (0 to 100, 50 the
     * default) that were set.
     * 
     * @return 0 on success, else an error code
     */
    public int startSpeaking(String text, SynthesizerListener listener) {
        this.text = text;
        this.listener = listener;
        paused = false;
        String voice = parameters.get(SpeechConstant.VOICE_NAME);
        if (voice != null) {
            tts.setLanguage(Locale.forLanguageTag(voice));
        }
        tts.setSpeechRate(level(SpeechConstant.SPEED) / 50f);
        tts.setPitch(level(SpeechConstant.PITCH) / 50f);
        Bundle params = new Bundle();
        params.putFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME, level(SpeechConstant.VOLUME) / 100f);
        speaking = tts.speak(text, TextToSpeech.QUEUE_FLUSH, params, String.valueOf(++utterance)) == TextToSpeech.SUCCESS;
        return speaking ? 0 : TextToSpeech.ERROR;
    }

    private int level(String key) {
        try {
            return Integer.parseInt(parameters.get(key));
        } catch (NumberFormatException e) {
            return 50;
        }
    }

    public void pauseSpeaking() {
        if (speaking) {
            stopSpeaking();
            paused = true;
        }
    }

    public void resumeSpeaking() {
        if (paused) {
            startSpeaking(text, listener);
        }
    }

    public void stopSpeaking() {
        utterance++;
        speaking = false;
        paused = false;
        tts.stop();
    }

    public boolean destroy() {
        tts.shutdown();
        return true;
    }

    @Override
    public void onStart(String utteranceId) {
    }

    @Override
    public void onDone(String utteranceId) {
        if (utteranceId.equals(String.valueOf(utterance))) {
            speaking = false;
            mainHandler.post(listener::onCompleted);
        }
    }

    @Override
    public void onError(String utteranceId) {
        onDone(utteranceId);
    }
}
