/*
 * Seek bar callbacks for playback. Only user-made progress changes act, and only while
 * SpeechManager has an engine.
 */
package com.aldevio.voicespeakking.presenter;

import android.widget.SeekBar;

import com.aldevio.module.SpeechManager;
import com.aldevio.module.tts.TtsPlayer;

class SeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final DrawerController owner;

    SeekBarListener(DrawerController owner) {
        this.owner = owner;
    }

    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {
        // Progress set in code, such as SpeechState moving the bar, is ignored so it does not
        // start another seek.
        if (!fromUser)
            return;
        if (SpeechManager.getInstance().getEngine() == null)
            return;
        // With no current text, speech of the model's text starts at the dragged position;
        // otherwise the running text seeks there. Either way the returned boolean becomes the
        // playing flag.
        if (TtsPlayer.getCurrentText().length() == 0) {
            boolean playing = TtsPlayer.speak(
                    owner.appModel.getTextModel().getText(), progress);
            owner.appModel.getSpeechState().setPlaying(playing);
        } else {
            boolean playing = TtsPlayer.seekTo(progress);
            owner.appModel.getSpeechState().setPlaying(playing);
        }
    }
}
