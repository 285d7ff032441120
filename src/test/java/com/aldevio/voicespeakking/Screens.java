package com.aldevio.voicespeakking;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import com.aldevio.module.SpeechManager;
import com.aldevio.voicespeakking.activity.MainActivity;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the main screen as Android does and looks through screens as a person reads them.
 */
abstract class Screens {
    static final String SAMPLE = "This is sample, you can replace this text in left panel,and click edit menu.";
    private ActivityController<MainActivity> main;

    MainActivity startMain() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        settle(main.get());
        return main.get();
    }

    @After
    public void closeMain() {
        if (main != null) {
            main.destroy();
        }
        SpeechManager.stopSpeaking();
    }

    /**
     * Picks a drawer item and returns the screen that it starts, if any.
     */
    static Intent navigate(Activity activity, int itemId) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * The player bar's buttons: 0 opens the drawer, 1 plays and pauses.
     */
    static ImageButton playerButton(Activity activity, int index) {
        return find(activity.findViewById(R.id.drawer_layout), ImageButton.class).get(index);
    }

    static int iconOf(ImageButton button) {
        return shadowOf(button.getDrawable()).getCreatedFromResId();
    }

    /**
     * The text to speak.
     */
    static TextView spokenText(Activity activity) {
        ViewGroup content = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.drawer_layout)).getChildAt(0);
        return (TextView) content.getChildAt(1);
    }

    /**
     * Lets time pass, as a display would, with its frames drawn, so that animations such as the
     * drawer's come to rest; returns the last frame.
     */
    static Bitmap settle(Activity activity) {
        View screen = activity.getWindow().getDecorView();
        Bitmap frame = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 2; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            screen.draw(new Canvas(frame));
        }
        return frame;
    }

    static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<T>();
        if (type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                found.addAll(find(group.getChildAt(i), type));
            }
        }
        return found;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<String>();
        for (TextView text : find(view, TextView.class)) {
            texts.add(text.getText().toString());
        }
        return texts;
    }
}
