/*
 * Routes the voice and engine-settings buttons by the online flag in VoiceSettings. When online,
 * the voice button offers a cloud voice list and the settings button opens TtsSettings. Otherwise
 * both go to the SpeechUtility service, and IflyServiceHelper prompts to install it when it is
 * missing. A chosen cloud voice is saved by VoiceChoiceListener.
 */
package com.aldevio.voicespeakking.presenter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioGroup;

import com.iflytek.cloud.SpeechUtility;
import com.aldevio.module.tts.ifly.IflyServiceHelper;
import com.aldevio.module.tts.ifly.TtsSettings;
import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.model.VoiceSettings;

public final class TtsEngineDialogs {
    private Context context;
    public RadioGroup.OnCheckedChangeListener checkedListener = new EngineRadioListener(
            this);
    VoiceSettings voicePrefs;
    IflyServiceHelper serviceHelper;

    public TtsEngineDialogs(Context context, VoiceSettings voicePrefs) {
        this.context = context;
        this.voicePrefs = voicePrefs;
        this.serviceHelper = new IflyServiceHelper(context);
    }

    public void onVoiceClick(View v) {
        if (this.voicePrefs.isOnlineEnabled()) {
            // Items are the labels shown and values the stored names. The two arrays are matched
            // by index, so they must have the same length and order.
            String[] items = context.getResources().getStringArray(
                    R.array.voicer_cloud_entries);
            String[] values = context.getResources().getStringArray(
                    R.array.voicer_cloud_values);
            int selectedIndex = 0;
            String currentValue = this.voicePrefs.getVoiceName();

            // Finds the current voice's index: values {a, b, c} with current b gives 1. With no
            // match the loop ends at values.length, which the check below resets to 0.
            for (String value : values) {
                if (value.equals(currentValue))
                    break;
                ++selectedIndex;
            }
            // fall back to the first entry when the current voice is not listed
            if (selectedIndex >= values.length)
                selectedIndex = 0;

            // Picking an item saves the value at the same index. The dialog has no buttons and is
            // closed by that listener.
            new AlertDialog.Builder(context)
                    .setTitle(R.string.onlinesynthesisoption)
                    .setSingleChoiceItems(items, selectedIndex,
                            new VoiceChoiceListener(this, values)).show();
        } else {
            // The service must be installed before its settings can open. This path passes "tts",
            // while onEngineSettingsClick passes null.
            if (!SpeechUtility.getUtility().checkServiceInstalled())
                this.serviceHelper.promptInstall();
            else
                SpeechUtility.getUtility().openEngineSettings("tts");
        }
    }

    public void onEngineSettingsClick(View v) {
        if (voicePrefs.isOnlineEnabled()) {
            // Online settings open in the TtsSettings activity, started from the context held
            // here.
            Intent intent = new Intent(context, TtsSettings.class);
            context.startActivity(intent);
        } else {
            if (!SpeechUtility.getUtility().checkServiceInstalled())
                serviceHelper.promptInstall();
            else
                SpeechUtility.getUtility().openEngineSettings(null);
        }
    }
}
