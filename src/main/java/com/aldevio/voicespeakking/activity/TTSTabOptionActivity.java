/*
 * Builds the options screen for the engine stored in SpeechConfig, picking one of three data-bound
 * layouts. For the cloud engine it fills a SpinnerAdapters with a voice list and a speaker list,
 * then hands it to a SpinnerController that plays samples through PlaybackConfig. For iFlytek it
 * binds a new VoiceSettings to TtsEngineDialogs. Any other id, the local engine's included, gets
 * the local layout with no variables set.
 */
package com.aldevio.voicespeakking.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.aldevio.common.base.BaseFragmentActivity;
import com.aldevio.module.tts.cloud.CloudSpeechEngine;
import com.aldevio.module.tts.ifly.IflytekSpeechEngine;
import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.adapter.ItemAdapter;
import com.aldevio.voicespeakking.adapter.ItemData;
import com.aldevio.voicespeakking.binding.FragmentTtsTabAldevioBinding;
import com.aldevio.voicespeakking.binding.FragmentTtsTabIflyBinding;
import com.aldevio.voicespeakking.config.SpeechConfig;
import com.aldevio.voicespeakking.model.SpinnerAdapters;
import com.aldevio.voicespeakking.model.VoiceSettings;
import com.aldevio.voicespeakking.presenter.SpinnerController;
import com.aldevio.voicespeakking.presenter.TtsEngineDialogs;
import com.aldevio.voicespeakking.ui.PlaybackConfig;

/**
 * The options of the configured engine, each in its own layout.
 */
public final class TTSTabOptionActivity extends BaseFragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The engine id is read once at creation, so changing the engine while this screen is open
        // does not rebuild it.
        int engineId = SpeechConfig.getEngineId();
        if (engineId == CloudSpeechEngine.ID) {
            FragmentTtsTabAldevioBinding mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_ttstab_aldevio);
            SpinnerAdapters state = new SpinnerAdapters();
            state.setVoiceAdapter(itemAdapter(R.array.voicer_cloud_entries, R.array.voicer_cloud_values));
            // cloud_speakers supplies both the labels and the values, so each speaker item's value
            // equals its label.
            state.setSpeakerAdapter(itemAdapter(R.array.cloud_speakers, R.array.cloud_speakers));
            mBinding.setState(state);
            // The binding and the controller receive the same SpinnerAdapters instance, so both
            // work on the same adapters.
            mBinding.setPresenter(new SpinnerController(this, state, new PlaybackConfig()));
        } else if (engineId == IflytekSpeechEngine.ID) {
            FragmentTtsTabIflyBinding mBinding = DataBindingUtil.setContentView(this, R.layout.fragment_ttstab_ifly);
            VoiceSettings state = new VoiceSettings();
            mBinding.setState(state);
            mBinding.setHandler(new TtsEngineDialogs(this, state));
        } else {
            DataBindingUtil.setContentView(this, R.layout.fragment_ttstab_local);
        }
    }

    /**
     * Items labelled from one string array, valued from a parallel one.
     */
    private ItemAdapter itemAdapter(int labelsId, int valuesId) {
        String[] labels = getResources().getStringArray(labelsId);
        String[] values = getResources().getStringArray(valuesId);
        ItemAdapter adapter = new ItemAdapter(this);
        // The loop runs over the label count, so the values array must be at least as long. With
        // labels {A, B} and values {x, y}, the adapter gets A with x, then B with y.
        for (int i = 0; i < labels.length; i++) {
            ItemData item = new ItemData();
            item.setLabel(labels[i]);
            item.setValue(values[i]);
            adapter.add(item);
        }
        return adapter;
    }
}
