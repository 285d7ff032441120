/*
 * Wraps iFlytek's SpeechSynthesizer behind SpeechEngine: init creates the SDK utility and one
 * synthesizer, and speak reapplies every parameter before each start. The other calls forward
 * straight to the synthesizer. Because parameters are read on each speak, a changed setting or
 * voice applies from the next text, not to the one already playing. init must run first, since
 * synthesizer stays null until then.
 */
package com.aldevio.module.tts.ifly;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.aldevio.module.SpeechEngine;
import com.aldevio.module.SpeechManager;
import com.aldevio.voicespeakking.config.SpeechConfig;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

/**
 * iFlytek's speech SDK, online or local as SpeechConfig says, with the voice from SpeechConfig and
 * the speed, pitch and volume of the TtsSettings screen.
 */
public final class IflytekSpeechEngine implements SpeechEngine, SynthesizerListener {
	public static final int ID = 3;
	private Context context;
	private SpeechSynthesizer synthesizer;

	@Override
	public int getId() {
		return ID;
	}

	@Override
	public String getTitle() {
		return "iFlytek";
	}

	@Override
	public boolean init(Context context) {
		this.context = context;
		SpeechUtility.createUtility(context);
		synthesizer = SpeechSynthesizer.createSynthesizer(context);
		return true;
	}

	@Override
	public void release() {
		synthesizer.destroy();
	}

	@Override
	public boolean speak(String text) {
		// The engine type follows SpeechConfig's online flag, which defaults to true, so the cloud
		// type is used unless the flag is switched off.
		synthesizer.setParameter(SpeechConstant.ENGINE_TYPE,
				SpeechConfig.isOnlineEnabled() ? SpeechConstant.TYPE_CLOUD : SpeechConstant.TYPE_LOCAL);
		synthesizer.setParameter(SpeechConstant.VOICE_NAME, SpeechConfig.getVoiceName());
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// Speed, pitch and volume fall back to "50" when unset and reach the SDK as strings.
		synthesizer.setParameter(SpeechConstant.SPEED, settings.getString("speed_preference", "50"));
		synthesizer.setParameter(SpeechConstant.PITCH, settings.getString("pitch_preference", "50"));
		synthesizer.setParameter(SpeechConstant.VOLUME, settings.getString("volume_preference", "50"));
		// Only a zero return code counts as started.
		return synthesizer.startSpeaking(text, this) == 0;
	}

	@Override
	public void stop() {
		synthesizer.stopSpeaking();
	}

	@Override
	public void pause() {
		synthesizer.pauseSpeaking();
	}

	@Override
	public void resume() {
		synthesizer.resumeSpeaking();
	}

	@Override
	public void onCompleted() {
		SpeechManager.stopSpeaking();
	}
}
