package com.aldevio.voicespeakking.presenter;

import android.content.Intent;
import android.view.View;

/**
 * Options of the local engine.
 */
public final class LocalPresenter {

    /**
     * Opens Android's text-to-speech settings.
     */
    public static void onLocalClick(View view) {
        view.getContext().startActivity(new Intent("com.android.settings.TTS_SETTINGS"));
    }
}
