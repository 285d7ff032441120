/*
 * Backs the voice and speaker spinners. The voice listener speaks through PlaybackConfig as soon
 * as a voice is picked. The speaker listener only stores the label until the speak button applies
 * it to SpeechConfig.
 */
package com.aldevio.voicespeakking.presenter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;

import com.aldevio.voicespeakking.config.SpeechConfig;
import com.aldevio.voicespeakking.model.SpinnerAdapters;
import com.aldevio.voicespeakking.ui.PlaybackConfig;

public final class SpinnerController {
    private Context context;
    private SpinnerAdapters spinnerAdapters;
    PlaybackConfig playbackConfig;
    String selectedSpeaker;

    public SpinnerController(Context context, SpinnerAdapters spinnerAdapters, PlaybackConfig playbackConfig) {
        this.context = context;
        this.spinnerAdapters = spinnerAdapters;
        this.playbackConfig = playbackConfig;
    }

    public void onSpeakClick(View view) {
        String speaker = selectedSpeaker;
        // Nothing is applied while no speaker has been chosen (null) or the label is empty.
        if (speaker != null && speaker.length() != 0) {
            SpeechConfig.applySpeaker(speaker);
        }
    }

    /**
     * Created once per controller, so both listeners share its selectedSpeaker and playbackConfig
     * across selections.
     */
    public AdapterView.OnItemSelectedListener voiceListener = new VoiceSelectListener(this);
    public AdapterView.OnItemSelectedListener speakerListener = new SpeakerSelectListener(this);
}
