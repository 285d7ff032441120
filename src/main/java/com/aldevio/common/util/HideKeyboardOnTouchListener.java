package com.aldevio.common.util;

import android.view.MotionEvent;
import android.view.View;

final class HideKeyboardOnTouchListener implements View.OnTouchListener {

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		boolean ret = false;
		// ACTION_DOWN hides the keyboard and is not consumed. ACTION_UP forwards performClick and
		// returns its result; other actions are not consumed.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			HttpUtils.hideKeyboard(v);
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			ret = v.performClick();
		}
		return ret;
	}

}
