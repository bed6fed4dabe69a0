/*
 * Builds the settings screen. A theme is chosen from the stored "prefTheme" value, the action
 * bar's up arrow is turned on, and PrefFragment, which inflates R.xml.pref_settings, is placed in
 * the content area. Picking the up arrow closes the activity.
 */
package com.meldaren.pornnamegen;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MenuItem;

/**
 * Shows the settings screen: theme, sound and "sync now", which starts SyncPornNameDatabase
 * through its preference's intent. Its theme follows "prefTheme" as the about screen's does.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme();
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Only a fresh start adds the fragment. After a recreation the fragment manager restores
        // the earlier one, and adding it again would stack a second fragment.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(
                    android.R.id.content, new PrefFragment()).commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow. finish() closes this screen, so the screen that
        // opened it shows again and no new one is built.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setTheme() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // A stored "0", or no value at all, gives the dark theme; any other value gives light. The
        // settings check stores "1" and expects a light theme.
        if (sharedPref.getString("prefTheme", "0").equals("0")) {
            setTheme(R.style.SettingsThemeDark);
        } else {
            setTheme(R.style.SettingsThemeLight);
        }
    }

    public static class PrefFragment extends PreferenceFragment {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_settings);
        }
    }
}
