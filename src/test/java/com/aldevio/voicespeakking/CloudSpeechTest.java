package com.aldevio.voicespeakking;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.Spinner;

import com.aldevio.module.tts.cloud.CloudSpeechEngine;
import com.aldevio.voicespeakking.activity.MainActivity;
import com.aldevio.voicespeakking.activity.TTSTabOptionActivity;
import com.aldevio.voicespeakking.config.SpeechConfig;
import com.aldevio.voicespeakking.model.SpeechState;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.Socket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The cloud engine against the stand-in service, started as the README says, on the port of the
 * app's cloud_tts_url setting.
 */
@RunWith(RobolectricTestRunner.class)
public class CloudSpeechTest extends Screens {
    private static Process server;
    private final List<MediaPlayer> players = new ArrayList<MediaPlayer>();

    @BeforeClass
    public static void startServer() throws Exception {
        // Runs the server's single source file with the current JDK's java launcher, and the
        // server shares this process's output.
        server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/cloudtts/CloudTtsServer.java")
                .inheritIO().start();
        // Polls the port up to 300 times, 100 ms apart, which is about 30 s. It returns on the
        // first connection, and also returns quietly if none succeeds.
        for (int i = 0; i < 300; i++) {
            try (Socket socket = new Socket("127.0.0.1", 8765)) {
                return;
            } catch (IOException notYet) {
                Thread.sleep(100);
            }
        }
    }

    @AfterClass
    public static void stopServer() {
        server.destroy();
    }

    @Before
    public void chooseTheCloudEngine() {
        // A minute of audio: it plays on while the screens settle.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        // Records every player in the order it is created.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        SpeechConfig.init(RuntimeEnvironment.getApplication());
        // The engine is stored before any activity starts, so TTSTabOptionActivity picks the cloud
        // layout.
        SpeechConfig.setEngineType(CloudSpeechEngine.ID);
    }

    /**
     * Waits until the last player plays the audio of the text in the voice.
     */
    private void awaitPlaying(String voice, String text) throws Exception {
        byte[] expected = espeak(voice, text);
        byte[] played = null;
        // Runs up to 300 rounds of 50 ms, about 15 s. Each round lets the request thread work,
        // runs posted main-thread tasks, and downloads the last playing player's audio, stopping
        // once it equals the expected bytes.
        for (int i = 0; i < 300 && !Arrays.equals(expected, played); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            MediaPlayer last = players.isEmpty() ? null : players.get(players.size() - 1);
            if (last != null && last.isPlaying()) {
                // The shadow's data source keeps the address passed to setDataSource in its
                // dataSource field.
                String address = ReflectionHelpers.getField(shadowOf(last).getDataSource(), "dataSource");
                try (InputStream in = new URL(address).openStream()) {
                    played = in.readAllBytes();
                }
            }
        }
        assertArrayEquals(expected, played);
    }

    private static byte[] espeak(String voice, String text) throws Exception {
        File wav = File.createTempFile("expected", ".wav");
        Process espeak = new ProcessBuilder("espeak-ng", "-v", voice, "-w", wav.getPath(), "--stdin").start();
        // Closing stdin ends espeak-ng's input so that waitFor can return.
        try (OutputStream in = espeak.getOutputStream()) {
            in.write(text.getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(0, espeak.waitFor());
        return Files.readAllBytes(wav.toPath());
    }

    @Test
    public void playSpeaksTheTextInTheSpeakersVoice() throws Exception {
        MainActivity activity = startMain();
        ImageButton play = playerButton(activity, 1);
        play.performClick();
        awaitPlaying("en-us", SAMPLE);
        assertEquals(android.R.drawable.ic_media_pause, iconOf(play));

        // Advancing the main looper by a minute passes the 60000 ms duration, so the player
        // completes, onCompletion ends the speech and the button shows play again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        assertEquals(android.R.drawable.ic_media_play, iconOf(play));
    }

    @Test
    public void optionsPlayTheVoiceAsASampleAndSaveThePickedSpeaker() throws Exception {
        startMain();
        Activity options = Robolectric.buildActivity(TTSTabOptionActivity.class).setup().get();
        List<Spinner> spinners = find(options.getWindow().getDecorView(), Spinner.class);
        // Opening the options screen is expected to play the first voice's label as a sample, and
        // selecting index 2 then plays "German".
        awaitPlaying("en-us", "English (US)");
        spinners.get(0).setSelection(2);
        settle(options);
        awaitPlaying("en-us", "German");

        spinners.get(1).setSelection(2);
        settle(options);
        find(options.getWindow().getDecorView(), Button.class).get(0).performClick();
        // Clicking the first button is expected to store the speaker at index 2 of the second
        // spinner, here "de".
        assertEquals("de", SpeechConfig.getSpeaker());
        options.finish();

        closeMain();
        // A new main screen must speak the sample in the saved "de" voice, so the choice outlives
        // the activity.
        playerButton(startMain(), 1).performClick();
        awaitPlaying("de", SAMPLE);
    }

    @Test
    public void aFailedSynthesisEndsTheSpeech() throws Exception {
        SpeechConfig.applySpeaker("zz");
        MainActivity activity = startMain();
        playerButton(activity, 1).performClick();
        // The playing state is set at once, before the request thread answers.
        assertTrue(SpeechState.getInstance().isPlaying());
        for (int i = 0; i < 300 && SpeechState.getInstance().isPlaying(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertFalse(SpeechState.getInstance().isPlaying());
        // With no player created, the play step must have got an empty answer and ended the speech
        // before making a MediaPlayer.
        assertTrue(players.isEmpty());
    }
}
