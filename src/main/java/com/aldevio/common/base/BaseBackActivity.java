/*
 * Activity base where the action bar home button finishes the activity. The bar is set to show an
 * up arrow once, on the first resume.
 */
package com.aldevio.common.base;

import android.app.ActionBar;
import android.view.MenuItem;

public abstract class BaseBackActivity extends BaseActivity {

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		boolean result = false;
		switch (item.getItemId()) {
		case android.R.id.home:
			this.finish();
			result = true;
			break;
		default:
			result = super.onOptionsItemSelected(item);
		}

		return result;
	}

	private boolean actionBarReady = false;

	@Override
	protected void onResume() {
		if (actionBarReady == false) {
			// Set before the null check, so a missing action bar is not looked up again on later
			// resumes.
			actionBarReady = true;
			ActionBar ab = getActionBar();
			if (ab != null) {
				ab.setHomeButtonEnabled(true);
				ab.setDisplayHomeAsUpEnabled(true);
				ab.setDisplayShowHomeEnabled(false);
			}
		}
		super.onResume();
	}

}
