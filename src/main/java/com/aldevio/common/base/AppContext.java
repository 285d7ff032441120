/*
 * Static holder for a Context and a Handler, both null until init runs; init needs a thread with a
 * Looper, because new Handler() binds to it.
 */
package com.aldevio.common.base;

import android.content.Context;
import android.os.Handler;

public final class AppContext {
	private static Context context = null;
	private static Handler handler = null;

	public static Context getContext() {
		return context;
	}

	public static void init(Context context) {
		handler = new Handler();
		AppContext.context = context;
	}
	
	public static Handler getHandler(){
		return handler;
	}
}
