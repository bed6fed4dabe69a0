/*
 * Starts Generate in the dark theme and opens settings through its menu. There it sets prefTheme
 * to "1", turns prefSoundEnabled off and clicks the third row of the list, which must start
 * SyncPornNameDatabase. A new Generate and a new AboutActivity must then come up light, and a tap
 * must leave the music off.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.preference.PreferenceFragment;
import android.util.TypedValue;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @Test
    public void settingsChooseThemeAndSoundAndStartTheSync() throws Exception {
        Generate generate = Phone.startGenerate();
        assertFalse(isLight(generate));
        Phone.select(generate, R.id.menuSettings);
        Intent asked = shadowOf(generate).getNextStartedActivity();
        assertEquals(SettingsActivity.class.getName(), asked.getComponent().getClassName());

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, asked)
                .setup().get();
        PreferenceFragment fragment = (PreferenceFragment) settings.getFragmentManager()
                .findFragmentById(android.R.id.content);
        ((ListPreference) fragment.findPreference("prefTheme")).setValue("1");
        ((CheckBoxPreference) fragment.findPreference("prefSoundEnabled")).setChecked(false);
        // Idling lets the list view bind its rows before one is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = fragment.getView().findViewById(android.R.id.list);
        // Position 2 is the third row of pref_settings. The check relies on "sync now" being that
        // row.
        list.performItemClick(null, 2, 2);
        assertEquals(SyncPornNameDatabase.class.getName(),
                shadowOf(settings).getNextStartedActivity().getComponent().getClassName());

        // The theme and sound settings are read when Generate is created, so only a fresh Generate
        // shows them.
        generate = Phone.startGenerate();
        assertTrue(isLight(generate));
        assertTrue(isLight(Robolectric.buildActivity(AboutActivity.class).setup().get()));
        Phone.tap(generate);
        assertFalse(Phone.musicPlays());
    }

    private static boolean isLight(Activity activity) {
        TypedValue value = new TypedValue();
        // isLightTheme resolves to non-zero data for a light theme and to 0 for a dark one.
        activity.getTheme().resolveAttribute(android.R.attr.isLightTheme, value, true);
        return value.data != 0;
    }
}
