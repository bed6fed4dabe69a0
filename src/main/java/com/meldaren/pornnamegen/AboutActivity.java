/*
 * Shows an About screen as a preference fragment whose database-version entry reports what the
 * name data stored in shared preferences holds. The activity reads the loaded flag and the stored
 * version from the database preferences file into the static dbVersion. It picks a dark or light
 * settings theme from the default preferences and enables the action-bar Up button, which just
 * finishes the activity. The nested fragment inflates the about preference XML and copies
 * dbVersion into that entry's summary.
 */
package com.meldaren.pornnamegen;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceFragment;
import android.preference.PreferenceManager;
import android.view.MenuItem;

public class AboutActivity extends PreferenceActivity {

    private Context context;
    /**
     * Static so the static nested fragment can read it; holds the stored version string, or "?"
     * when the data has not been marked loaded.
     */
    public static String dbVersion;
    private static final String DATABASE_VER_PREF = "databaseVersion";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        context = this;
        // dbVersion is static and PrefFragment reads it in its own onCreate, so it must be set
        // before super.onCreate restores a saved fragment or the fragment is added below.
        checkDBVersion();
        super.onCreate(savedInstanceState);
        setTheme();
        setupActionBar();
        // On recreation the framework restores the fragment already added, so a new one is added
        // only on first creation.
        if (savedInstanceState == null) {
            getFragmentManager().beginTransaction().add(
                    android.R.id.content, new PrefFragment()).commit();
        }
    }

    private void checkDBVersion() {
        SharedPreferences prefs = context.getSharedPreferences(getString(R.string.databasePrefsName), Context.MODE_PRIVATE);
        // A missing loaded-state key counts as not loaded; version_0 is written by
        // Generate.saveArray, and the bundled dbVer string is the fallback if it is absent.
        if (prefs.getString(getString(R.string.dbLoadedState), getString(R.string.dbNotLoaded)).equals(getString(R.string.dbLoaded))) {
            dbVersion = prefs.getString("version_0", getString(R.string.dbVer));
        } else {
            dbVersion = "?";
        }
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private void setupActionBar() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret;
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                ret = true;
                break;
            default:
                ret = super.onOptionsItemSelected(item);
                break;
        }
        return ret;
    }

    private void setTheme() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // "0", also the default when the key is unset, selects the dark theme; any other value
        // selects light.
        String str = sharedPref.getString("prefTheme", "0");
        if (str.equals("0")) {
            setTheme(R.style.SettingsThemeDark);
        } else {
            setTheme(R.style.SettingsThemeLight);
        }
    }

    public static class PrefFragment extends PreferenceFragment implements
            SharedPreferences.OnSharedPreferenceChangeListener {

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            addPreferencesFromResource(R.xml.pref_about);
            // The summary is whatever dbVersion held when this fragment was created; nothing here
            // refreshes it later.
            findPreference(DATABASE_VER_PREF).setSummary(dbVersion);
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        }
    }
}
