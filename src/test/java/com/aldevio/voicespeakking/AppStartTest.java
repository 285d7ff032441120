/*
 * Starts the app from its launcher intent under Robolectric with native graphics, then checks the
 * main screen: the drawer open at the start edge, four menu titles, the sample text, and the
 * player controls. The screenshot returned by settle is written as a PNG only after every
 * assertion passes, and the activity is destroyed at the end.
 */
package com.aldevio.voicespeakking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.design.widget.NavigationView;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.Menu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The README's start: launches the manifest's launcher activity as Android does and saves its
 * screen to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStartTest extends Screens {

    @Test
    public void launcherShowsTextPlayerBarAndDrawer() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is resolved by name from the launch intent, so the test follows
        // whatever activity the manifest marks, and asSubclass fails at once if that class is not
        // an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start, post-create and resume, then makes it
        // visible.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(launcher, launch).setup();
        Activity activity = controller.get();
        Bitmap screen = settle(activity);
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        assertEquals("Edit", menu.findItem(R.id.nav_edit).getTitle().toString());
        assertEquals("TTS", menu.findItem(R.id.nav_tts).getTitle().toString());
        assertEquals("History", menu.findItem(R.id.nav_history).getTitle().toString());
        assertEquals("About", menu.findItem(R.id.nav_aboutus).getTitle().toString());
        assertTrue(texts(drawer).contains(SAMPLE));
        assertEquals(2, find(drawer, android.widget.ImageButton.class).size());
        assertEquals(1, find(drawer, android.widget.SeekBar.class).size());

        // The target directory must already exist, or FileOutputStream throws; PNG compression
        // ignores the quality argument.
        try (OutputStream out = new FileOutputStream("target/main-screen.png")) {
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        controller.destroy();
    }
}
