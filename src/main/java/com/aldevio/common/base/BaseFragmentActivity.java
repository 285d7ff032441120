/*
 * Support-library FragmentActivity counterpart of BaseActivity, with the same tracking and the
 * same event names, so listeners cannot tell the two base classes apart by name. Create and resume
 * events post after super; pause and destroy post before it.
 */
package com.aldevio.common.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.aldevio.common.event.EventBus;
import com.aldevio.common.util.ActivityTracker;

public abstract class BaseFragmentActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityTracker.getInstance().track(this);
		EventBus.getInstance().post("activity_create", this);
	}

	@Override
	protected void onDestroy() {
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
