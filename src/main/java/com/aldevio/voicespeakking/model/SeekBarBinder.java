package com.aldevio.voicespeakking.model;

import android.view.View;
import android.widget.SeekBar;

import com.aldevio.voicespeakking.binding.ViewClickHandler;

/**
 * Captures the bound view as the seek bar. It must be bound only to a SeekBar, or the cast fails.
 */
class SeekBarBinder implements ViewClickHandler {
    final SpeechState owner;

    SeekBarBinder(SpeechState owner) {
        this.owner = owner;
    }

    @Override
    public void onViewClicked(View view) {
        owner.seekBar = (SeekBar) view;
    }
}
