package com.aldevio.common.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public final class BrowserUtils {

	/**
	 * Opens the address with whatever app views it.
	 */
	public static void openUrl(Context context, String url) {
		context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
