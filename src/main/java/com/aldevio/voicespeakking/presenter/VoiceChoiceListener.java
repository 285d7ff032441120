/*
 * Saves the voice at the tapped index into VoiceSettings, which writes it on to SpeechConfig, then
 * closes the dialog. The index refers to the same values array that built the list.
 */
package com.aldevio.voicespeakking.presenter;

import android.content.DialogInterface;

class VoiceChoiceListener implements DialogInterface.OnClickListener {
    final TtsEngineDialogs owner;
    final String[] voices;

    VoiceChoiceListener(TtsEngineDialogs owner, String[] voices) {
        this.owner = owner;
        this.voices = voices;
    }

    public void onClick(DialogInterface dialog, int which) {
        String voice = this.voices[which];
        owner.voicePrefs.setVoiceName(voice);
        dialog.dismiss();
    }
}
