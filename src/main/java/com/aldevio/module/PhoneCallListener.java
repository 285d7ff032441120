/*
 * Pauses the owner's current speech engine while a call rings or is active, and resumes it when
 * the line goes idle.
 */
package com.aldevio.module;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

class PhoneCallListener extends PhoneStateListener {
	final SpeechManager owner;

	PhoneCallListener(SpeechManager owner) {
		this.owner = owner;
	}

	@Override
	public void onCallStateChanged(int state, String incomingNumber) {
		super.onCallStateChanged(state, incomingNumber);
		// Read on every callback so it follows engine switches; while no engine is selected, call
		// changes are ignored.
		SpeechEngine speechHandler = owner.engine;
		switch (state) {
		case TelephonyManager.CALL_STATE_IDLE:
			if (speechHandler != null)
				speechHandler.resume();
			break;
		case TelephonyManager.CALL_STATE_OFFHOOK:
			if (speechHandler != null)
				speechHandler.pause();
			break;
		case TelephonyManager.CALL_STATE_RINGING:
			if (speechHandler != null)
				speechHandler.pause();
			break;
		default:
			break;
		}
	}
}
