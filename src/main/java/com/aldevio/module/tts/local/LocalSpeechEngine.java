/*
 * Drives Android's TextToSpeech one utterance at a time and numbers each one, so late callbacks
 * from an earlier text are ignored. speak flushes the queue and remembers the text, and resume
 * speaks the whole remembered text again from its start.
 */
package com.aldevio.module.tts.local;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.aldevio.common.base.AppContext;
import com.aldevio.module.SpeechEngine;
import com.aldevio.module.SpeechManager;

/**
 * Android's own TextToSpeech. It cannot pause, so pause stops the text and resume speaks it again.
 */
public final class LocalSpeechEngine extends UtteranceProgressListener implements SpeechEngine {
	public static final int ID = 1;
	private TextToSpeech tts;
	private String text = "";
	private boolean speaking;
	private boolean paused;
	/**
	 * speak uses the incremented counter as the utterance id, and stop increments it again.
	 * Example: speak sends id "1", then stop moves the counter to 2, so onDone("1") no longer
	 * matches and is dropped.
	 */
	private int utterance;

	@Override
	public int getId() {
		return ID;
	}

	@Override
	public String getTitle() {
		return "Android TTS";
	}

	@Override
	public boolean init(Context context) {
		tts = new TextToSpeech(context, null);
		tts.setOnUtteranceProgressListener(this);
		return true;
	}

	@Override
	public void release() {
		tts.shutdown();
	}

	@Override
	public boolean speak(String value) {
		text = value;
		paused = false;
		// When speak reports anything but SUCCESS, speaking stays false, so a later pause does
		// nothing.
		speaking = tts.speak(value, TextToSpeech.QUEUE_FLUSH, null,
				String.valueOf(++utterance)) == TextToSpeech.SUCCESS;
		return speaking;
	}

	@Override
	public void stop() {
		utterance++;
		speaking = false;
		paused = false;
		tts.stop();
	}

	@Override
	public void pause() {
		if (speaking) {
			stop();
			paused = true;
		}
	}

	@Override
	public void resume() {
		if (paused) {
			speak(text);
		}
	}

	@Override
	public void onStart(String utteranceId) {
	}

	@Override
	public void onDone(String utteranceId) {
		// A text that was stopped or replaced has ended already.
		if (!utteranceId.equals(String.valueOf(utterance))) {
			return;
		}
		speaking = false;
		// stopSpeaking is posted to AppContext's handler rather than called here, to meet
		// SpeechEngine's main-thread rule.
		AppContext.getHandler().post(SpeechManager::stopSpeaking);
	}

	@Override
	public void onError(String utteranceId) {
		onDone(utteranceId);
	}
}
