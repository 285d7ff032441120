/*
 * Adds int and boolean accessors on top of string storage, encoding ints as decimal text and
 * booleans as "1" or "0".
 */
package com.aldevio.common.prefs;

import android.util.Log;

abstract class PreferenceStore implements KeyValueStore {

	protected void logMessage(String msg) {
		Log.d("data", msg);
	}

	public void putInt(String key, int value) {
		this.putString(key, value + "");
	}

	public void putBoolean(String key, boolean value) {
		this.putString(key, value == true ? "1" : "0");
	}

	public int getInt(String key, int defaultValue) {
		String v = getString(key, null);
		if (v != null) {
			try {
				// Text that does not parse, such as "abc", keeps defaultValue and is logged; "42"
				// returns 42.
				defaultValue = Integer.parseInt(v);
			} catch (Exception ex) {
				this.logMessage("sp.getInt " + key + " exception: "
						+ ex.getMessage());
			}
		}
		return defaultValue;
	}

	public boolean getBoolean(String key, boolean defaultValue) {
		String v = getString(key, null);
		if (v != null) {
			// Any stored text other than "1", including "true", reads as false.
			return v.equals("1");
		}
		return defaultValue;
	}
}
