/*
 * Drives Generate's options menu through Phone.select and its hardware-menu popup through
 * moreItems, checking share, mute and exit. moreItems presses the menu key, collects every
 * TextView word in the popup and then dismisses it, so each call reads a freshly opened list. Each
 * check starts its own Generate through Phone.startGenerate, which resets the recorded players, so
 * musicPlays reads only this activity's music.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GenerateMenuTest {

    @Test
    public void shareAsksForANameFirstThenSendsIt() throws Exception {
        Generate generate = Phone.startGenerate();
        // No name exists before a tap, so share only shows a toast and starts nothing.
        Phone.select(generate, R.id.menuShare);
        assertEquals(generate.getString(R.string.generateFirst), ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(generate).getNextStartedActivity());

        String name = Phone.tap(generate);
        Phone.select(generate, R.id.menuShare);
        // After one tap, share starts a chooser whose EXTRA_INTENT is the send intent holding the
        // text and subject.
        Intent chooser = shadowOf(generate).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The text is shareString followed directly by the name, with nothing added between them.
        assertEquals(generate.getString(R.string.shareString) + name,
                share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(generate.getString(R.string.shareSubject),
                share.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void muteSwitchesTheMusicAndItsWord() {
        Generate generate = Phone.startGenerate();
        // Music plays from the start, so each select flips it: off, then on, then off again. While
        // muted, the popup's word turns to unMute.
        Phone.select(generate, R.id.menuMute);
        assertFalse(Phone.musicPlays());
        assertTrue(moreItems(generate).contains(generate.getString(R.string.unMute)));

        Phone.select(generate, R.id.menuMute);
        assertTrue(Phone.musicPlays());
        assertTrue(moreItems(generate).contains(generate.getString(R.string.mute)));

        Phone.select(generate, R.id.menuMute);
        assertFalse(Phone.musicPlays());
    }

    @Test
    public void menuKeyOpensMoreAndExitGoesHome() {
        Generate generate = Phone.startGenerate();
        List<String> items = moreItems(generate);
        for (int word : new int[] {R.string.settings, R.string.about, R.string.mute, R.string.exit}) {
            assertTrue(items.contains(generate.getString(word)));
        }

        // Exit starts the home screen: an ACTION_MAIN intent with CATEGORY_HOME.
        Phone.select(generate, R.id.menuExit);
        Intent home = shadowOf(generate).getNextStartedActivity();
        assertEquals(Intent.ACTION_MAIN, home.getAction());
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }

    /** Presses the hardware menu key and reads the words of the list that opens. */
    private static List<String> moreItems(Generate generate) {
        assertTrue(generate.onKeyUp(KeyEvent.KEYCODE_MENU,
                new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU)));
        // Idling lets the popup's posted work run so that it is showing when read.
        shadowOf(Looper.getMainLooper()).idle();
        PopupWindow popup = shadowOf(generate.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        List<String> words = new ArrayList<>();
        collectWords(popup.getContentView(), words);
        // Dismissing keeps a stale popup from answering the next moreItems call.
        popup.dismiss();
        return words;
    }

    private static void collectWords(View view, List<String> words) {
        // Buttons are TextViews too, so their words are collected here. Any other ViewGroup is
        // walked depth first.
        if (view instanceof TextView) {
            words.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectWords(((ViewGroup) view).getChildAt(i), words);
            }
        }
    }
}
