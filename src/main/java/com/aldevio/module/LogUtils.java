/*
 * Writes messages to logcat and reposts them on EventBus as log_exception or log_log events.
 */
package com.aldevio.module;

import android.util.Log;

import com.aldevio.common.event.EventBus;

public final class LogUtils {
	public static void logException(String msg) {
		// Null or empty messages are dropped.
		if (msg == null || msg.length() == 0) {
			return;
		}
		Log.e("exception:", msg);
		EventBus.getInstance().post("log_exception", msg);
	}

	public static void logInfo(String msg) {
		Log.d("Log:", msg);
		EventBus.getInstance().post("log_log", msg);
	}
}
