package com.aldevio.module;

import android.content.Context;

/**
 * An engine that SpeechManager can switch to. When it finishes speaking on its own it calls
 * SpeechManager.stopSpeaking() on the main thread.
 */
public interface SpeechEngine extends EngineInfo {
	/**
	 * @return true if the engine is ready to speak
	 */
	boolean init(Context context);

	void release();

	/**
	 * @return true if the engine has started on the text
	 */
	boolean speak(String text);

	void stop();

	void pause();

	void resume();
}
