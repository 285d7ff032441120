package com.aldevio.module.tts.ifly;

import android.os.Bundle;
import android.preference.PreferenceActivity;

import com.aldevio.voicespeakking.R;

/**
 * The online synthesis settings (speed, pitch, volume) that IflytekSpeechEngine reads.
 */
public final class TtsSettings extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.tts_settings);
	}
}
