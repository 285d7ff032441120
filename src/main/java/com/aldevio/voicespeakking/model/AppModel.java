/*
 * Joins the host activity, the shared speech state and a text model created on first use, so
 * presenters reach all three through one object. getActivity returns null until setActivity is
 * called.
 */
package com.aldevio.voicespeakking.model;

import android.app.Activity;
import android.databinding.BaseObservable;

public final class AppModel extends BaseObservable {
    private Activity activity;
    private SpeechTextModel textModel;

    public SpeechState getSpeechState() {
        return SpeechState.getInstance();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public SpeechTextModel getTextModel() {
        if (textModel == null)
            textModel = new SpeechTextModel();
        return textModel;
    }

    public Activity getActivity() {
        return activity;
    }
}
