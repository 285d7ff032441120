/*
 * Keeps string preferences in a private SharedPreferences file, one file per name, so two stores
 * built with the same name share their values.
 */
package com.aldevio.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A PreferenceStore over the app's SharedPreferences of the given name.
 */
public final class SharedPreferenceStore extends PreferenceStore {
	private final SharedPreferences preferences;

	public SharedPreferenceStore(Context context, String name) {
		preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
	}

	@Override
	public void putString(String key, String value) {
		// apply updates the in-memory copy at once and writes to disk in the background, so a
		// following getString already sees the new value.
		preferences.edit().putString(key, value).apply();
	}

	@Override
	public String getString(String key, String defaultValue) {
		return preferences.getString(key, defaultValue);
	}
}
