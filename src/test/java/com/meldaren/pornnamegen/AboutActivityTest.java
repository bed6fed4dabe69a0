/*
 * Checks that the about screen shows "?" as the database version before Generate has run and
 * R.string.dbVer once Generate has loaded the names. shownVersion is reused by the sync checks to
 * read the version after a sync.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void showsTheDatabaseVersionOnceTheNamesAreLoaded() {
        assertEquals("?", shownVersion());
        Generate generate = Phone.startGenerate();
        assertEquals(generate.getString(R.string.dbVer), shownVersion());
    }

    /** Opens the about screen and reads the databaseVersion entry. */
    static String shownVersion() {
        Activity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The about screen's preferences sit in a PreferenceFragment placed in
        // android.R.id.content.
        PreferenceFragment fragment = (PreferenceFragment) about.getFragmentManager()
                .findFragmentById(android.R.id.content);
        return fragment.findPreference("databaseVersion").getSummary().toString();
    }
}
