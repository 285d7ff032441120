/*
 * Click handlers for the about screen, each opening a link through BrowserUtils. Two open the
 * donate URL from resources. The third builds a market: store link from the running app's package
 * name.
 */
package com.aldevio.voicespeakking.presenter;

import android.view.View;

import com.aldevio.common.util.BrowserUtils;
import com.aldevio.voicespeakking.R;

public final class AboutActions {
    public void openDonateLink(View view) {
        BrowserUtils.openUrl(view.getContext(), view.getResources().getString(R.string.url_author_donate));
    }
    public void rateApp(View view) {
        BrowserUtils.openUrl(view.getContext(), "market://details?id=" + view.getContext().getPackageName());
    }
    public void openDonate(View button) {
        BrowserUtils.openUrl(button.getContext(), button.getResources().getString(R.string.url_author_donate));
    }
}
