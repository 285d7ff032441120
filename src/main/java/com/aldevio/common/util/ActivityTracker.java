/*
 * Holds one process-wide list of activities in a singleton that is created on the first
 * getInstance call.
 */
package com.aldevio.common.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities, tracked from creation to destruction.
 */
public final class ActivityTracker {
	private static ActivityTracker instance = null;
	private final List<Activity> activities = new ArrayList<Activity>();

	public static ActivityTracker getInstance() {
		if (instance == null) {
			instance = new ActivityTracker();
		}
		return instance;
	}

	public void track(Activity activity) {
		// Duplicates are kept, and remove drops only the first match, so an activity tracked twice
		// needs two untrack calls.
		activities.add(activity);
	}

	public void untrack(Activity activity) {
		activities.remove(activity);
	}
}
