/*
 * String-keyed text storage; PreferenceStore builds its int and boolean access on these two
 * methods.
 */
package com.aldevio.common.prefs;

public interface KeyValueStore {
	public void putString(String key, String value);

	public String getString(String key, String defaultValue);
}
