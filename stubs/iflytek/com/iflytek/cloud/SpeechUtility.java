/*
 * Stand-in for iFlytek's speech SDK (com.iflytek.cloud), which no registry serves (see the README):
 * only the members that the app calls. It hands the speech on to Android's TextToSpeech, for the
 * online and the local engine alike.
 */
package com.iflytek.cloud;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

public class SpeechUtility {
    /**
     * iFlytek's voice service app, which local synthesis and its settings belong to.
     */
    private static final String SERVICE_PACKAGE = "com.iflytek.speechcloud";
    private static SpeechUtility utility;
    private final Context context;

    private SpeechUtility(Context context) {
        this.context = context;
    }

    public static SpeechUtility createUtility(Context context) {
        utility = new SpeechUtility(context.getApplicationContext());
        return utility;
    }

    public static SpeechUtility getUtility() {
        return utility;
    }

    public boolean checkServiceInstalled() {
        try {
            context.getPackageManager().getPackageInfo(SERVICE_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Opens the voice service's settings, of the given engine ("tts") or general ones (null).
     */
    public boolean openEngineSettings(String engine) {
        Intent intent = new Intent(Intent.ACTION_MAIN).setPackage(SERVICE_PACKAGE)
                .putExtra("engine", engine).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        return true;
    }
}
