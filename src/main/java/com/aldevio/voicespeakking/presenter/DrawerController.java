/*
 * Drawer and playback actions for the main screen, all working through AppModel. One opens or
 * closes the left navigation drawer. Another speaks the current text from the start. The public
 * seek listener lets the user drag the playback position.
 */
package com.aldevio.voicespeakking.presenter;

import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.View;
import android.widget.SeekBar;

import com.aldevio.module.tts.TtsPlayer;
import com.aldevio.voicespeakking.R;
import com.aldevio.voicespeakking.model.AppModel;

public final class DrawerController {
    public SeekBar.OnSeekBarChangeListener seekListener = new SeekBarListener(this);
    AppModel appModel;
    private DrawerLayout drawer;

    public DrawerController(AppModel appModel) {
        this.appModel = appModel;
    }

    public void toggleDrawer(View view) {
        // The drawer is looked up once from the model's activity and cached. A null result is
        // retried on the next call, so setActivity must run before the first click.
        if (drawer == null) {
            drawer = appModel.getActivity().findViewById(R.id.drawer_layout);
        }

        if (drawer != null) {
            if (drawer.isDrawerOpen(Gravity.START))
                drawer.closeDrawer(Gravity.START);
            else
                drawer.openDrawer(Gravity.START);
        }
    }

    public void toggleSpeaker(View view) {
        // Speaks from position 0 and stores the boolean that speak returns as the shared playing
        // flag.
        boolean playing = TtsPlayer.speak(appModel.getTextModel().getText(), 0);
        appModel.getSpeechState().setPlaying(playing);
    }
}
