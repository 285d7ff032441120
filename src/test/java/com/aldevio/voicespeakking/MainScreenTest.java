/*
 * Robolectric tests for the main screen, including its edit dialog, drawer, About and History
 * screens, the persistence of SpeechConfig across restarts, and how SharedPreferenceStore reads
 * stored text. Tests start the main screen through Screens.startMain. After any action that
 * animates or posts work, they call settle, so that the drawer and dialogs have come to rest
 * before anything is asserted. The closeMain teardown destroys the screen and stops speech; the
 * settings test also calls it in the middle to simulate a restart.
 */
package com.aldevio.voicespeakking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.Button;
import android.widget.EditText;

import com.aldevio.common.prefs.SharedPreferenceStore;
import com.aldevio.module.SpeechManager;
import com.aldevio.module.tts.cloud.CloudSpeechEngine;
import com.aldevio.voicespeakking.activity.AboutUsActivity;
import com.aldevio.voicespeakking.activity.MainActivity;
import com.aldevio.voicespeakking.activity.TTSHistoryActivity;
import com.aldevio.voicespeakking.config.SpeechConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest extends Screens {

    /**
     * Opens the edit dialog from the drawer, replaces its text, presses the given dialog button
     * and waits for the screen to settle.
     */
    private static void edit(MainActivity activity, String text, int button) {
        navigate(activity, R.id.nav_edit);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        EditText field = find(dialog.getWindow().getDecorView(), EditText.class).get(0);
        // The field must open with the text currently shown, so an unchanged OK keeps the text as
        // it is.
        assertEquals(spokenText(activity).getText().toString(), field.getText().toString());
        field.setText(text);
        dialog.getButton(button).performClick();
        // Settling lets the dialog's dismissal and any posted update reach the text view before
        // the caller reads it.
        settle(activity);
    }

    @Test
    public void editWritesTheTextBackOnOkOnly() {
        MainActivity activity = startMain();
        edit(activity, "Hello reader", DialogInterface.BUTTON_POSITIVE);
        assertEquals("Hello reader", spokenText(activity).getText().toString());
        // Cancel must leave the text alone, even with new text typed in the field.
        edit(activity, "Not this", DialogInterface.BUTTON_NEGATIVE);
        assertEquals("Hello reader", spokenText(activity).getText().toString());
        // An empty entry confirmed with OK is written as is; it is not ignored or replaced with
        // the sample.
        edit(activity, "", DialogInterface.BUTTON_POSITIVE);
        assertEquals("", spokenText(activity).getText().toString());
    }

    @Test
    public void drawerButtonTogglesTheDrawerAndBackClosesItFirst() {
        MainActivity activity = startMain();
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // After startMain has settled, the drawer is open.
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // The first player-bar button toggles the drawer. Each press is settled so that the slide
        // animation finishes before isDrawerOpen is read.
        playerButton(activity, 0).performClick();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        playerButton(activity, 0).performClick();
        settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        // Back first closes an open drawer without finishing the activity; only a second Back
        // finishes it.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aboutOpensItsLinksAndUpClosesIt() {
        Intent intent = navigate(startMain(), R.id.nav_aboutus);
        assertEquals(AboutUsActivity.class.getName(), intent.getComponent().getClassName());
        Activity about = Robolectric.buildActivity(AboutUsActivity.class, intent).setup().get();
        List<Button> buttons = find(about.getWindow().getDecorView(), Button.class);
        String donate = about.getString(R.string.url_author_donate);
        // The first and third buttons open the donation address. The second opens the store page
        // of the app's own package; all three use ACTION_VIEW.
        String[] expected = {donate, "market://details?id=com.aldevio.voicespeakking", donate};
        for (int i = 0; i < 3; i++) {
            buttons.get(i).performClick();
            Intent view = shadowOf(about).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, view.getAction());
            assertEquals(expected[i], view.getDataString());
        }
        // The Up item is handled, meaning clickMenuItem returns true, and it finishes the screen.
        assertTrue(shadowOf(about).clickMenuItem(android.R.id.home));
        assertTrue(about.isFinishing());

        // A theme without an action bar still resumes the screen.
        ActivityController<AboutUsActivity> bare = Robolectric.buildActivity(AboutUsActivity.class, intent);
        // The theme is set on the activity before setup, so it is in force when the activity
        // creates its layout.
        bare.get().setTheme(android.R.style.Theme_Material_Light_NoActionBar);
        assertNull(bare.setup().get().getActionBar());
    }

    @Test
    public void historyOpensFromTheDrawerAndUpClosesIt() {
        Intent intent = navigate(startMain(), R.id.nav_history);
        assertEquals(TTSHistoryActivity.class.getName(), intent.getComponent().getClassName());
        Activity history = Robolectric.buildActivity(TTSHistoryActivity.class, intent).setup().get();
        // History shows a single pull-to-refresh list.
        assertEquals(1, find(history.getWindow().getDecorView(), SwipeRefreshLayout.class).size());
        assertTrue(shadowOf(history).clickMenuItem(android.R.id.home));
        assertTrue(history.isFinishing());
    }

    @Test
    public void settingsHaveDefaultsAndLastAcrossRestarts() {
        startMain();
        // The defaults when nothing has been stored are engine id 1, voice en-US, speaker en-us
        // and online mode on.
        assertEquals(1, SpeechConfig.getEngineId());
        assertEquals("en-US", SpeechConfig.getVoiceName());
        assertEquals("en-us", SpeechConfig.getSpeaker());
        assertTrue(SpeechConfig.isOnlineEnabled());

        SpeechConfig.setEngineType(CloudSpeechEngine.ID);
        SpeechConfig.applySpeaker("de");
        SpeechConfig.setOnlineEnabled(false);
        SpeechConfig.setVoiceName("fr-FR");
        // Closing and restarting the main screen rebuilds everything from storage. So the values
        // below, including the engine that SpeechManager holds, must come from what the setters
        // above persisted.
        closeMain();
        startMain();
        assertEquals(CloudSpeechEngine.ID, SpeechConfig.getEngineType());
        assertEquals(CloudSpeechEngine.ID, SpeechManager.getInstance().getEngine().getId());
        assertEquals("de", SpeechConfig.getSpeaker());
        assertFalse(SpeechConfig.isOnlineEnabled());
        assertEquals("fr-FR", SpeechConfig.getVoiceName());
    }

    @Test
    public void storedTextThatIsNoNumberOrFlagReadsAsTheDefaultOrFalse() {
        // A separate store named "test" keeps these keys away from the app's own settings.
        SharedPreferenceStore store = new SharedPreferenceStore(RuntimeEnvironment.getApplication(), "test");
        store.putString("number", "abc");
        // Text that does not parse as a number gives back the caller's default, here 7.
        assertEquals(7, store.getInt("number", 7));
        store.putInt("number", 12);
        assertEquals(12, store.getInt("number", 7));
        store.putBoolean("flag", true);
        assertTrue(store.getBoolean("flag", false));
        store.putString("flag", "yes");
        // Text that is not a flag reads as false, even though the default asked for is true.
        assertFalse(store.getBoolean("flag", true));
    }
}
