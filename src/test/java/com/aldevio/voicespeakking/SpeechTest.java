/*
 * Robolectric tests of speech from the main screen's player bar, with Robolectric's TextToSpeech
 * shadow standing in for the speaker. Tests press play, drag the seek bar, change the shadow
 * phone's call state, and switch to the iFlytek engine. They then check what text was spoken, the
 * TTS parameters, the play button's icon and SpeechState. The icon changes through tasks on the
 * main looper, so runUntilIcon steps through them one at a time. Used this way, a state that
 * passes quickly, such as the pause icon during speech, can be seen before later tasks reset it.
 */
package com.aldevio.voicespeakking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.SeekBar;

import com.aldevio.module.SpeechManager;
import com.aldevio.module.tts.ifly.IflytekSpeechEngine;
import com.aldevio.voicespeakking.activity.MainActivity;
import com.aldevio.voicespeakking.config.SpeechConfig;
import com.aldevio.voicespeakking.model.SpeechState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowTextToSpeech;

import java.util.Arrays;
import java.util.Locale;

/**
 * Speaking through the local engine and iFlytek's; the cloud engine has CloudSpeechTest.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechTest extends Screens {

    /**
     * The latest TextToSpeech created, so after a restart or engine change this is the one now in
     * use.
     */
    private static ShadowTextToSpeech tts() {
        return shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance());
    }

    /**
     * Runs the main thread's tasks one at a time until the button shows the icon.
     */
    private static void runUntilIcon(ImageButton button, int icon) {
        // The loop stops at the first task after which the icon matches, or when the queue is
        // empty. idle() would instead run past a short-lived state such as the pause icon while
        // speaking.
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        while (iconOf(button) != icon && !looper.isIdle()) {
            looper.runOneTask();
        }
        // If the queue ran dry without the icon ever matching, this assert reports the icon that
        // remains.
        assertEquals(icon, iconOf(button));
    }

    private static void drag(SeekBar bar, float fraction) {
        // Maps the fraction onto the track between the paddings. For example, with a width of 220
        // and paddings of 10, 0.5 gives x = 10 + 0.5 × 200 = 110.
        float x = bar.getPaddingLeft() + fraction * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight());
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, which moves the thumb straight
        // to x.
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 1, 0));
        bar.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 1, 0));
    }

    @Test
    public void playSpeaksTheTextAndASecondPressStops() {
        MainActivity activity = startMain();
        ImageButton play = playerButton(activity, 1);
        assertEquals(android.R.drawable.ic_media_play, iconOf(play));

        play.performClick();
        // The first press speaks the default sample text.
        assertEquals(SAMPLE, tts().getLastSpokenText());
        runUntilIcon(play, android.R.drawable.ic_media_pause);
        play.performClick();
        // A second press while speaking stops the TTS; the icon turns back only after the queued
        // tasks run.
        assertTrue(tts().isStopped());
        runUntilIcon(play, android.R.drawable.ic_media_play);

        // Speech that ends by itself turns the icon back too.
        play.performClick();
        runUntilIcon(play, android.R.drawable.ic_media_pause);
        // Idling to the end runs the rest of the queue, in which the shadow's utterance completes.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.R.drawable.ic_media_play, iconOf(play));
        assertFalse(SpeechState.getInstance().isPlaying());
    }

    @Test
    public void draggingTheSeekBarSpeaksFromThatPoint() {
        MainActivity activity = startMain();
        SeekBar bar = find(activity.findViewById(R.id.drawer_layout), SeekBar.class).get(0);
        drag(bar, 0.5f);
        // The pixel position becomes an integer progress, so only a range around 50 is checked.
        assertTrue(bar.getProgress() > 40 && bar.getProgress() < 60);
        // Speech restarts at character length × progress / 100, using integer division. For an
        // 80-character text at progress 50, that is from index 40 on.
        assertEquals(SAMPLE.substring(SAMPLE.length() * bar.getProgress() / 100), tts().getLastSpokenText());
        assertTrue(SpeechState.getInstance().isPlaying());

        // While it plays, a drag seeks the running text.
        drag(bar, 0.9f);
        assertEquals(SAMPLE.substring(SAMPLE.length() * bar.getProgress() / 100), tts().getLastSpokenText());
        assertTrue(SpeechState.getInstance().isPlaying());

        // A progress out of range is taken at its bound, and the bar follows.
        SpeechManager.setRate(120);
        // A rate of 120 is stored as 100, and the bar's progress shows the clamped value.
        assertEquals(100, bar.getProgress());
    }

    @Test
    public void aCallPausesTheSpeechAndIdleResumesIt() {
        MainActivity activity = startMain();
        playerButton(activity, 1).performClick();
        // The shadow telephony manager passes call-state changes to the listener that the app
        // registered.
        TelephonyManager phone = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);

        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        // Ringing stops the speech, and the return to idle speaks the text again from the start,
        // so the text appears twice.
        assertTrue(tts().isStopped());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(Arrays.asList(SAMPLE, SAMPLE), tts().getSpokenTextList());

        // Off-hook is handled like ringing: stop, then a third utterance on idle.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        assertTrue(tts().isStopped());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        assertEquals(3, tts().getSpokenTextList().size());
    }

    @Test
    public void iflytekSpeaksWithTheConfiguredVoice() {
        // The engine and voice are stored before startMain, so the main screen speaks through
        // iFlytek from the first press.
        SpeechConfig.init(RuntimeEnvironment.getApplication());
        SpeechConfig.setEngineType(IflytekSpeechEngine.ID);
        SpeechConfig.setVoiceName("de-DE");
        MainActivity activity = startMain();
        ImageButton play = playerButton(activity, 1);

        play.performClick();
        assertEquals(SAMPLE, tts().getLastSpokenText());
        // The voice name "de-DE" becomes Locale.GERMANY on the TextToSpeech.
        assertEquals(Locale.GERMANY, tts().getCurrentLanguage());
        // The volume sent with the utterance is 0.5, compared with a small tolerance because it is
        // a float.
        assertEquals(0.5f, ShadowTextToSpeech.getLastParams().getFloat(TextToSpeech.Engine.KEY_PARAM_VOLUME), 0.001f);
        runUntilIcon(play, android.R.drawable.ic_media_pause);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(android.R.drawable.ic_media_play, iconOf(play));
    }
}
