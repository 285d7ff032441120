package com.aldevio.module.tts.ifly;

import android.app.AlertDialog;
import android.content.Context;

import com.aldevio.common.util.BrowserUtils;
import com.aldevio.voicespeakking.R;

/**
 * Offers to install iFlytek's voice service, which local synthesis needs.
 */
public final class IflyServiceHelper {
	private static final String SERVICE_PACKAGE = "com.iflytek.speechcloud";
	private final Context context;

	public IflyServiceHelper(Context context) {
		this.context = context;
	}

	/**
	 * Asks first; OK opens the service's store page.
	 */
	public void promptInstall() {
		new AlertDialog.Builder(context)
				.setMessage(R.string.install_service)
				.setPositiveButton(android.R.string.ok,
						(dialog, which) -> BrowserUtils.openUrl(context, "market://details?id=" + SERVICE_PACKAGE))
				.setNegativeButton(android.R.string.cancel, null).show();
	}
}
