/*
 * Stores the bound view as the shared SpeechState's seek bar, so setProgress can push positions
 * back to it; the view must be a SeekBar.
 */
package com.aldevio.voicespeakking.model;

import android.view.View;
import android.widget.SeekBar;

import com.aldevio.voicespeakking.binding.ViewBinder;

class SeekBarBinder implements ViewBinder {
    final SpeechState owner;

    SeekBarBinder(SpeechState owner) {
        this.owner = owner;
    }

    @Override
    public void onViewBound(View view) {
        owner.seekBar = (SeekBar) view;
    }
}
