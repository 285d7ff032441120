package com.aldevio.module.tts;

import com.aldevio.module.SpeechEngine;
import com.aldevio.module.SpeechManager;
import com.aldevio.voicespeakking.model.SpeechState;

/**
 * Speaks the text through the current engine. Progress is the position in the text, from 0 to the
 * seek bar's max of 100.
 */
public final class TtsPlayer {
	private static final int MAX_PROGRESS = 100;
	private static String text = "";
	private static int progress = 0;

	/**
	 * Starts the text from the given progress, or stops it when it is playing.
	 * 
	 * @return true if the text now plays
	 */
	public static boolean speak(String value, int from) {
		SpeechEngine engine = SpeechManager.getInstance().getEngine();
		if (engine == null) {
			return false;
		}
		if (SpeechState.getInstance().isPlaying()) {
			engine.stop();
			return false;
		}
		text = value;
		return speakFrom(engine, from);
	}

	/**
	 * Speaks the loaded text again from the given progress.
	 */
	public static boolean seekTo(int value) {
		SpeechEngine engine = SpeechManager.getInstance().getEngine();
		if (engine == null) {
			return false;
		}
		engine.stop();
		return speakFrom(engine, value);
	}

	private static boolean speakFrom(SpeechEngine engine, int from) {
		setProgress(from);
		return engine.speak(text.substring(text.length() * progress / MAX_PROGRESS));
	}

	public static int getProgress() {
		return progress;
	}

	/**
	 * @return the value taken, kept within 0 and 100
	 */
	public static int setProgress(int value) {
		progress = Math.max(0, Math.min(MAX_PROGRESS, value));
		return progress;
	}

	/**
	 * The text being spoken, "" when nothing plays.
	 */
	public static String getCurrentText() {
		return SpeechState.getInstance().isPlaying() ? text : "";
	}
}
