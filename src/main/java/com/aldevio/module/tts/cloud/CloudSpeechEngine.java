package com.aldevio.module.tts.cloud;

import android.content.Context;
import android.media.MediaPlayer;

import com.aldevio.common.base.AppContext;
import com.aldevio.common.util.HttpUtils;
import com.aldevio.module.LogUtils;
import com.aldevio.module.SpeechEngine;
import com.aldevio.module.SpeechManager;
import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.config.SpeechConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * The cloud voice: the service synthesises the text in the configured speaker's voice and answers
 * with the address of the audio, which MediaPlayer plays.
 */
public final class CloudSpeechEngine implements SpeechEngine, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnCompletionListener {
	public static final int ID = 2;
	private String address;
	private MediaPlayer player;
	private boolean paused;
	/**
	 * Counts the requests, so that the answer to a stopped or replaced one is dropped.
	 */
	private int request;

	@Override
	public int getId() {
		return ID;
	}

	@Override
	public String getTitle() {
		return "Cloud voice";
	}

	@Override
	public boolean init(Context context) {
		address = context.getString(R.string.cloud_tts_url);
		return true;
	}

	@Override
	public void release() {
		stop();
	}

	@Override
	public boolean speak(String text) {
		stop();
		final int ticket = request;
		final Map<String, String> params = new HashMap<String, String>();
		params.put("text", text);
		params.put("speaker", SpeechConfig.getSpeaker());
		// The request runs off the main thread; the player starts on it.
		new Thread(() -> {
			String audio = HttpUtils.post(address, params);
			AppContext.getHandler().post(() -> play(ticket, audio));
		}).start();
		return true;
	}

	private void play(int ticket, String audio) {
		if (ticket != request) {
			return;
		}
		if (HttpUtils.isEmpty(audio)) {
			SpeechManager.stopSpeaking();
			return;
		}
		player = new MediaPlayer();
		player.setOnPreparedListener(this);
		player.setOnCompletionListener(this);
		try {
			player.setDataSource(audio);
			player.prepareAsync();
		} catch (Exception e) {
			LogUtils.logException(e.getMessage());
			onCompletion(player);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		stop();
		SpeechManager.stopSpeaking();
	}

	@Override
	public void stop() {
		request++;
		paused = false;
		if (player != null) {
			player.release();
			player = null;
		}
	}

	@Override
	public void pause() {
		if (player != null && player.isPlaying()) {
			player.pause();
			paused = true;
		}
	}

	@Override
	public void resume() {
		if (paused) {
			paused = false;
			player.start();
		}
	}
}
