/*
 * Hides the soft keyboard whenever the view it is attached to gains focus.
 */
package com.aldevio.common.util;

import android.view.View;

final class HideKeyboardOnFocusListener implements View.OnFocusChangeListener {

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			HttpUtils.hideKeyboard(v);
	}

}
