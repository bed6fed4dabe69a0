/*
 * Taps Generate once fewer times than maleFirst has entries. Each name's first and last word must
 * come from maleFirst and maleLast with no repeat, and the male look, fast-fact dialog and music
 * are then checked. A click on femaleRadio and one more tap must give a name from the female lists
 * with the female look.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class GenerateTest {

    @Test
    public void tapsMakeNamesFromTheChosenListsWithoutRepeats() throws Exception {
        Generate generate = Phone.startGenerate();
        Resources res = generate.getResources();
        List<String> maleFirst = Arrays.asList(res.getStringArray(R.array.maleFirst));
        // maleFirst_size in the databasePrefsName preferences equals the resource list's length,
        // which shows the lists were stored when Generate started.
        assertEquals(maleFirst.size(), generate.getSharedPreferences(
                generate.getString(R.string.databasePrefsName), Context.MODE_PRIVATE)
                .getInt("maleFirst_size", 0));

        // The lists are reloaded once one entry is left, so a run is one shorter than a list.
        Set<String> firsts = new HashSet<>();
        Set<String> lasts = new HashSet<>();
        // With a 10-entry maleFirst this makes 9 taps. Set.add returns false on a repeat, which
        // fails the check with the repeated word as its message.
        for (int i = 0; i < maleFirst.size() - 1; i++) {
            // The split assumes every name is two words with no inner space.
            String[] name = Phone.tap(generate).split(" ");
            assertTrue(name[0], maleFirst.contains(name[0]) && firsts.add(name[0]));
            assertTrue(name[1], Arrays.asList(res.getStringArray(R.array.maleLast)).contains(name[1])
                    && lasts.add(name[1]));
        }
        assertLooks(generate, R.color.m1, R.color.m2, R.color.mB, R.drawable.default_bgm);
        // The latest dialog is the ProgressDialog shown during the taps, and its message begins
        // with fastFact.
        ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
        assertTrue(shadowOf(dialog).getMessage().toString()
                .startsWith(generate.getString(R.string.fastFact)));
        assertTrue(Phone.musicPlays());

        generate.findViewById(R.id.femaleRadio).performClick();
        String[] name = Phone.tap(generate).split(" ");
        assertTrue(name[0], Arrays.asList(res.getStringArray(R.array.femaleFirst)).contains(name[0]));
        assertTrue(name[1], Arrays.asList(res.getStringArray(R.array.femaleLast)).contains(name[1]));
        assertLooks(generate, R.color.f1, R.color.f2, R.color.fB, R.drawable.default_bg);
    }

    private static void assertLooks(Generate generate, int colour1, int colour2, int background,
            int picture) {
        TextView output = generate.findViewById(R.id.pornNameOutput);
        int colour = output.getCurrentTextColor();
        // Either colour of the pair is accepted, since a name may be shown in either one.
        assertTrue(colour == generate.getColor(colour1) || colour == generate.getColor(colour2));
        // A typeface other than the default shows that a custom font was set on the output.
        assertNotEquals(Typeface.DEFAULT, output.getTypeface());
        assertEquals(generate.getColor(background),
                ((ColorDrawable) generate.findViewById(R.id.mainView).getBackground()).getColor());
        ImageView image = generate.findViewById(R.id.pornImage);
        // getCreatedFromResId tells which drawable resource the image was loaded from.
        assertEquals(picture, shadowOf(image.getDrawable()).getCreatedFromResId());
    }
}
