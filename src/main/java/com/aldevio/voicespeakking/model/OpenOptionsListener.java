/*
 * Handles a click on an engine option. It saves the clicked view's id as the engine type, has
 * SpeechManager switch engine, then starts the options activity from the model's activity.
 * setActivity must have run on the model before the click.
 */
package com.aldevio.voicespeakking.model;

import android.content.Intent;
import android.view.View;

import com.aldevio.module.SpeechManager;
import com.aldevio.voicespeakking.activity.TTSTabOptionActivity;

class OpenOptionsListener implements View.OnClickListener {
    final VoiceListProvider owner;

    OpenOptionsListener(VoiceListProvider owner) {
        this.owner = owner;
    }

    public void onClick(View view) {
        owner.activityModel.setEngineType(view.getId());
        SpeechManager.getInstance().switchEngine();
        Intent intent = new Intent(owner.activityModel.getActivity(), TTSTabOptionActivity.class);
        owner.activityModel.getActivity().startActivity(intent);
    }
}
