/*
 * Maps the engine radio group's checked id to the online flag in the owner's VoiceSettings, which
 * TtsEngineDialogs then reads to choose cloud or local dialogs.
 */
package com.aldevio.voicespeakking.presenter;

import android.widget.RadioGroup;

import com.aldevio.voicespeakking.R;

class EngineRadioListener implements RadioGroup.OnCheckedChangeListener {
    final TtsEngineDialogs owner;

    EngineRadioListener(TtsEngineDialogs owner) {
        this.owner = owner;
    }

    /**
     * Any other checked id leaves the online setting unchanged.
     */
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // The local radio turns online mode off and the internet radio turns it on.
        if (checkedId == R.id.local)
            owner.voicePrefs.setOnlineEnabled(false);
        else if (checkedId == R.id.internet)
            owner.voicePrefs.setOnlineEnabled(true);
    }
}
