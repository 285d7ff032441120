/*
 * Records the label of the chosen speaker in its SpinnerController. onSpeakClick later applies it,
 * so selecting alone changes no configuration.
 */
package com.aldevio.voicespeakking.presenter;

import android.view.View;
import android.widget.AdapterView;

import com.aldevio.voicespeakking.adapter.ItemData;

class SpeakerSelectListener implements AdapterView.OnItemSelectedListener {
    final SpinnerController owner;

    SpeakerSelectListener(SpinnerController owner) {
        this.owner = owner;
    }

    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        int count = parent.getCount();
        // Positions outside the adapter's range are ignored. Each item must be an ItemData, or the
        // cast below fails.
        if (position < 0 || position >= count)
            return;
        ItemData data = (ItemData) parent.getItemAtPosition(position);
        owner.selectedSpeaker = data.getLabel();
    }

    public void onNothingSelected(AdapterView<?> parent) {
    }
}
