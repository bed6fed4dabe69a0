/*
 * Helpers shared by the checks and LaunchApp. knowSounds hooks Robolectric's media player so every
 * MediaPlayer the app creates is recorded in the static players list. waitFor polls the main
 * looper for a condition, and tap carries a Generate tap through by starting GetAPornName itself
 * and handing its result back. players outlives each activity, so knowSounds (or startGenerate,
 * which calls it) must run before the activity whose music is read.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.Window;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

/** The phone's part for the tests and the launcher: sounds, waiting, and handing activities on. */
final class Phone {

    /** Every media player that the app made, the newest last. */
    static final List<MediaPlayer> players = new ArrayList<>();

    private Phone() {
    }

    /** Tells the media player stand-in that every sound exists, and keeps the players made. */
    static void knowSounds() {
        players.clear();
        // Every source is reported as 600000 ms long with no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(600000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
    }

    static boolean musicPlays() {
        // Reads only the newest player, and throws IndexOutOfBoundsException when no player was
        // made.
        return players.get(players.size() - 1).isPlaying();
    }

    /** Runs the main looper until what is asked for is there, for up to the given milliseconds. */
    static <T> T waitFor(Supplier<T> what, long millis) throws InterruptedException {
        // Checks every 50 ms, so a 5000 ms limit gives up to 101 checks. The real sleep also gives
        // work on other threads time to finish.
        for (long waited = 0; waited <= millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idle();
            T found = what.get();
            // Treating Boolean.FALSE like null lets boolean conditions be waited on: they return
            // TRUE, which callers assert is not null.
            if (found != null && !Boolean.FALSE.equals(found)) {
                return found;
            }
            Thread.sleep(50);
        }
        // Callers read null as a timeout.
        return null;
    }

    static Generate startGenerate() {
        knowSounds();
        Generate generate = Robolectric.buildActivity(Generate.class).setup().get();
        // Runs what onCreate posted to the main looper before the caller looks at the screen.
        shadowOf(Looper.getMainLooper()).idle();
        return generate;
    }

    /** Picks a menu item as a finger on the options menu does. */
    static void select(Activity activity, int itemId) {
        // The options panel passes the id to onOptionsItemSelected as a real tap on the menu item
        // does.
        activity.getWindow().performPanelIdentifierAction(Window.FEATURE_OPTIONS_PANEL, itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Taps generateButton, starts GetAPornName as asked, hands its result back and returns the
     * name shown; then waits out the time in which Generate ignores taps.
     */
    static String tap(Generate generate) throws InterruptedException {
        generate.findViewById(R.id.generateButton).performClick();
        ShadowActivity shadow = shadowOf(generate);
        // Generate asks for GetAPornName through startActivityForResult, and the request must come
        // within 2 seconds.
        ShadowActivity.IntentForResult asked = waitFor(shadow::getNextStartedActivityForResult, 2000);
        assertNotNull("GetAPornName was not started", asked);
        // Building the picker from the asked intent gives it the same extras. receiveResult then
        // passes its result code and intent to Generate's onActivityResult.
        Activity picker = Robolectric.buildActivity(GetAPornName.class, asked.intent).setup().get();
        shadow.receiveResult(asked.intent, shadowOf(picker).getResultCode(),
                shadowOf(picker).getResultIntent());
        TextView output = generate.findViewById(R.id.pornNameOutput);
        // The output must become visible within 8 seconds of the result.
        assertNotNull("no name shown", waitFor(() -> output.getVisibility() == TextView.VISIBLE, 8000));
        Thread.sleep(3100);
        return output.getText().toString();
    }
}
