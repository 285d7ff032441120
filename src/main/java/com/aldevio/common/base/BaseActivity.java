/*
 * Base Activity that registers itself with ActivityTracker while alive and posts each lifecycle
 * step on EventBus, passing the activity itself as the event parameter.
 */
package com.aldevio.common.base;

import android.app.Activity;
import android.os.Bundle;

import com.aldevio.common.event.EventBus;
import com.aldevio.common.util.ActivityTracker;

public abstract class BaseActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityTracker.getInstance().track(this);
		EventBus.getInstance().post("activity_create", this);
	}

	@Override
	protected void onDestroy() {
		// Untracks and posts before super.onDestroy, so listeners still see the activity before it
		// is torn down.
		ActivityTracker.getInstance().untrack(this);
		EventBus.getInstance().post("activity_destroy", this);
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		EventBus.getInstance().post("activity_pause", this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		EventBus.getInstance().post("activity_resume", this);
	}

}
