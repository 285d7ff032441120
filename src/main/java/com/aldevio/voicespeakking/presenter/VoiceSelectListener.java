/*
 * Speaks the chosen voice's label through the controller's PlaybackConfig as soon as it is
 * selected. The speaker spinner instead waits for the speak button.
 */
package com.aldevio.voicespeakking.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.aldevio.voicespeakking.adapter.ItemData;

class VoiceSelectListener implements AdapterView.OnItemSelectedListener {
    final SpinnerController owner;

    VoiceSelectListener(SpinnerController owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        int count = parent.getCount();
        // Out-of-range positions are skipped, and items must be ItemData. A Spinner also reports
        // its first selection, so a label may be spoken when the view first appears.
        if (position < 0 || position >= count)
            return;
        ItemData data = (ItemData) parent.getItemAtPosition(position);
        owner.playbackConfig.speak(data.getLabel());
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
