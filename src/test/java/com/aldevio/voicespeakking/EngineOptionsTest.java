/*
 * Robolectric tests for the engine list and the per-engine options screen. Each test goes through
 * the main screen that Screens starts, then acts like a person on the screen. It taps radio
 * buttons and buttons, answers dialogs, and checks what SpeechConfig stored and which intents were
 * started. The helper open checks that an intent targets TTSTabOptionActivity before building that
 * activity. The helper button skips past the radio buttons, so its indexes count only the plain
 * buttons. For iFlytek, the engine must be written to SpeechConfig before startMain runs.
 */
package com.aldevio.voicespeakking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.preference.PreferenceActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;

import com.aldevio.module.SpeechManager;
import com.aldevio.module.tts.cloud.CloudSpeechEngine;
import com.aldevio.module.tts.ifly.IflytekSpeechEngine;
import com.aldevio.module.tts.ifly.TtsSettings;
import com.aldevio.voicespeakking.activity.TTSTabActivity;
import com.aldevio.voicespeakking.activity.TTSTabOptionActivity;
import com.aldevio.voicespeakking.config.SpeechConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EngineOptionsTest extends Screens {

    private static Activity open(Intent intent) {
        // Checking the target class first makes a wrong navigation fail here, with a clear
        // message, instead of building an activity from an unrelated intent.
        assertEquals(TTSTabOptionActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(TTSTabOptionActivity.class, intent).setup().get();
    }

    /**
     * The buttons after the radio buttons, which are buttons too.
     */
    private static Button button(Activity activity, int index) {
        View screen = activity.getWindow().getDecorView();
        // RadioButton is itself a Button, so the Button list holds the radios as well, in tree
        // order. With two radios, index 1 gives the fourth Button found. This works only while the
        // radios come before the other buttons in the layout.
        return find(screen, Button.class).get(find(screen, RadioButton.class).size() + index);
    }

    private Activity openIflytekOptions() {
        // The config is initialised with the application and the engine stored before startMain,
        // so the main screen and the options screen both start from the iFlytek choice.
        SpeechConfig.init(RuntimeEnvironment.getApplication());
        SpeechConfig.setEngineType(IflytekSpeechEngine.ID);
        startMain();
        return open(new Intent(RuntimeEnvironment.getApplication(), TTSTabOptionActivity.class));
    }

    @Test
    public void theEngineScreenListsTheEnginesAndATapSwitchesToOne() {
        Intent intent = navigate(startMain(), R.id.nav_tts);
        assertEquals(TTSTabActivity.class.getName(), intent.getComponent().getClassName());
        Activity engines = Robolectric.buildActivity(TTSTabActivity.class, intent).setup().get();
        List<RadioButton> radios = find(engines.getWindow().getDecorView(), RadioButton.class);
        // Exactly three engines, in this order, with the local Android engine checked when nothing
        // has been chosen yet.
        assertEquals(3, radios.size());
        assertEquals("Android TTS", radios.get(0).getText().toString());
        assertTrue(radios.get(0).isChecked());
        assertEquals("Cloud voice", radios.get(1).getText().toString());
        assertEquals("iFlytek", radios.get(2).getText().toString());

        // One tap both stores the new id and swaps the engine that SpeechManager holds; the two
        // asserts below check each.
        radios.get(1).performClick();
        assertEquals(CloudSpeechEngine.ID, SpeechConfig.getEngineId());
        assertEquals(CloudSpeechEngine.ID, SpeechManager.getInstance().getEngine().getId());
        // The same tap also starts the options screen, and open fails if the started intent points
        // anywhere else.
        open(shadowOf(engines).getNextStartedActivity());
    }

    @Test
    public void localOptionsOpenAndroidsTtsSettings() {
        Activity options = open(new Intent(startMain(), TTSTabOptionActivity.class));
        button(options, 0).performClick();
        // With the default engine, the first plain button opens the system TTS settings by action
        // rather than by class.
        assertEquals("com.android.settings.TTS_SETTINGS", shadowOf(options).getNextStartedActivity().getAction());
    }

    @Test
    public void onlineIflytekOptionsChooseTheVoiceAndOpenTheSynthesisSettings() {
        SpeechConfig.init(RuntimeEnvironment.getApplication());
        // The voice name is one that the list does not hold, so the dialog below has to fall back
        // to a default row.
        SpeechConfig.setVoiceName("xx-XX");
        Activity options = openIflytekOptions();
        List<RadioButton> radios = find(options.getWindow().getDecorView(), RadioButton.class);
        // The second radio is the online mode, which is on by default.
        assertTrue(radios.get(1).isChecked());
        radios.get(0).performClick();
        // The two radios write isOnlineEnabled directly: the first turns it off and the second
        // turns it back on.
        assertFalse(SpeechConfig.isOnlineEnabled());
        radios.get(1).performClick();
        assertTrue(SpeechConfig.isOnlineEnabled());

        button(options, 0).performClick();
        AlertDialog voices = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // A voice that is not listed shows the first one checked.
        assertEquals(0, voices.getListView().getCheckedItemPosition());
        // The dialog rows are exactly the voicer_cloud_entries array, in order.
        assertArrayEquals(options.getResources().getStringArray(R.array.voicer_cloud_entries),
                shadowOf(voices).getItems());
        // Picking row 2 stores "de-DE". Reopening the dialog then checks row 2, so the dialog
        // reads back the stored name rather than remembering the last click.
        shadowOf(voices).clickOnItem(2);
        assertEquals("de-DE", SpeechConfig.getVoiceName());
        button(options, 0).performClick();
        voices = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(2, voices.getListView().getCheckedItemPosition());

        // The second button opens the synthesis settings, a PreferenceActivity whose speed, pitch
        // and volume entries must exist.
        button(options, 1).performClick();
        Intent settings = shadowOf(options).getNextStartedActivity();
        assertEquals(TtsSettings.class.getName(), settings.getComponent().getClassName());
        PreferenceActivity screen = Robolectric.buildActivity(TtsSettings.class, settings).setup().get();
        assertNotNull(screen.findPreference("speed_preference"));
        assertNotNull(screen.findPreference("pitch_preference"));
        assertNotNull(screen.findPreference("volume_preference"));
    }

    @Test
    public void localIflytekOptionsOfferTheVoiceServiceUntilItIsInstalled() {
        Activity options = openIflytekOptions();
        // The first radio switches iFlytek to local mode, where both buttons depend on the voice
        // service package.
        find(options.getWindow().getDecorView(), RadioButton.class).get(0).performClick();
        // While the service is not installed, each of the two buttons shows the install prompt.
        // Its positive button leads to the store page.
        for (int i = 0; i < 2; i++) {
            button(options, i).performClick();
            AlertDialog prompt = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(options.getString(R.string.install_service), shadowOf(prompt).getMessage().toString());
            prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            // The looper is idled before the started activity is read, so that anything the click
            // posted has run.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("market://details?id=com.iflytek.speechcloud",
                    shadowOf(options).getNextStartedActivity().getDataString());
        }

        PackageInfo service = new PackageInfo();
        service.packageName = "com.iflytek.speechcloud";
        // Once the shadow package manager knows the service, the same buttons launch it instead of
        // prompting.
        shadowOf(options.getPackageManager()).installPackage(service);
        // The first button sends the extra "engine" as "tts", and the second sends no such extra.
        String[] engines = {"tts", null};
        for (int i = 0; i < 2; i++) {
            button(options, i).performClick();
            // These launches are read from the application's shadow, not the activity's.
            Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("com.iflytek.speechcloud", intent.getPackage());
            assertEquals(engines[i], intent.getStringExtra("engine"));
        }
        // Nothing is queued on the activity, which shows that no launch after the install went
        // through the activity.
        assertNull(shadowOf(options).getNextStartedActivity());
    }
}
