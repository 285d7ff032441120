/*
 * Observable holder for the text to be spoken, starting with a sample sentence.
 */
package com.aldevio.voicespeakking.model;

import android.databinding.BaseObservable;

public final class SpeechTextModel extends BaseObservable {
    private String text;

    public SpeechTextModel() {
        this.text = "This is sample, you can replace this text in left panel,and click edit menu.";
    }

    public String getText() {
        return text;
    }

    public void setText(String value) {
        // Null is stored as the empty string, so text is never null and the equals check below is
        // always safe.
        if (value == null)
            value = "";

        // Listeners hear only of real changes; the same text again does nothing.
        if (!text.equals(value)) {
            text = value;
            notifyPropertyChanged(2);
        }
    }
}
