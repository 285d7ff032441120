/*
 * Singleton that owns the text-to-speech engines and selects the active one. init subscribes to
 * call-state changes so PhoneCallListener can pause and resume speech, fills the engine list once
 * and stores the context. It then calls switchEngine, which picks the engine whose id matches
 * SpeechConfig.getEngineId. release stops listening for calls and releases the active engine but
 * keeps the list.
 */
package com.aldevio.module;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import com.aldevio.module.tts.cloud.CloudSpeechEngine;
import com.aldevio.module.tts.ifly.IflytekSpeechEngine;
import com.aldevio.module.tts.local.LocalSpeechEngine;
import com.aldevio.voicespeakking.config.SpeechConfig;
import com.aldevio.voicespeakking.model.SpeechState;

import java.util.ArrayList;
import java.util.List;

/**
 * the manager of tts
 * 
 */
public final class SpeechManager {

	private static SpeechManager instance = null;

	public static SpeechManager getInstance() {
		if (instance == null) {
			instance = new SpeechManager();
		}
		return instance;
	}

	private List<SpeechEngine> engines = new ArrayList<SpeechEngine>();
	private Context context;
	/**
	 * Package-private so PhoneCallListener can read the active engine directly; null before the
	 * first switchEngine and after release.
	 */
	SpeechEngine engine;

	/**
	 * set read rate
	 * 
	 * @param rate
	 *            the rate
	 */
	public static void setRate(int rate) {
		// Only records the value in SpeechState; no engine is called here.
		SpeechState.getInstance().setProgress(rate);
	}

	/**
	 * stop
	 */
	public static void stopSpeaking() {
		SpeechState.getInstance().setPlaying(false);
	}

	private TelephonyManager telephonyManager = null;
	private PhoneStateListener phoneListener = new PhoneCallListener(this);

	/**
	 * init the handler
	 * 
	 * @param context
	 *            the context
	 * @return true if success, otherwise false
	 */
	public boolean init(Context context) {

		try {
			telephonyManager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			if (telephonyManager != null)
				telephonyManager.listen(phoneListener,
						PhoneStateListener.LISTEN_CALL_STATE);
			LogUtils.logInfo(getClass().getName() + " init");
		} catch (Exception e) {
		}

		// This guard keeps repeated init calls from adding duplicate engines; list order follows
		// the three add calls below.
		if (this.engines.size() == 0) {
			this.engines.add(new LocalSpeechEngine());
			this.engines.add(new CloudSpeechEngine());
			this.engines.add(new IflytekSpeechEngine());
		}
		// Stored before switchEngine runs, because it passes this context to the chosen engine's
		// init.
		this.context = context;

		return switchEngine();
	}

	/**
	 * switch the engine by engineId in setting
	 * 
	 */
	public boolean switchEngine() {
		int id = SpeechConfig.getEngineId();
		SpeechEngine newEngine = null;
		for (SpeechEngine engine : this.engines) {
			if (engine.getId() == id) {
				newEngine = engine;
				break;
			}
		}
		// Selecting the engine that is already active returns true without reinitializing it.
		if (engine != null && engine.getId() == newEngine.getId()) {
			return true;
		}
		// The old engine is released before the new one is initialized.
		if (engine != null) {
			engine.release();
			engine = null;
		}
		engine = newEngine;
		return engine.init(this.context);
	}

	/**
	 * release all
	 */
	public void release() {
		if (telephonyManager != null) {
			telephonyManager.listen(phoneListener,
					PhoneStateListener.LISTEN_NONE);
			telephonyManager = null;
		}
		if (engine != null) {
			engine.release();
			engine = null;
		}
	}

	public SpeechEngine getEngine() {
		return engine;
	}

	public List<SpeechEngine> getEngines() {
		return this.engines;
	}
}
