/*
 * Main screen: a tap shows a random name built from four word lists (male first and last, female
 * first and last), revealed with a fade-in, a random font and colour, and a song. checkDataBase
 * copies the four resource arrays into a separate preferences file on first run, then rebuilds
 * from that file the word arrays and, for each, a list of still-unused indices. onClick runs an
 * AsyncTask that starts GetAPornName with the four list sizes. Its answer comes back through
 * onActivityResult as positions in the index lists, which become outputString and are removed. The
 * background task polls outputString until it is set, then the UI reveals the name.
 */
package com.meldaren.pornnamegen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Point;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Generate extends Activity implements View.OnClickListener {

    /**
     * Request code for GetAPornName; onActivityResult acts only on this code, so results from the
     * settings and about screens, started with 0, are ignored there.
     */
    private static int GET_PORNNAME_RESULT = 1;
    private Context context;
    private Activity myHandler;
    /**
     * Name currently shown, empty meaning none yet; the background task waits for it to become
     * non-empty, redrawScreen restores it after a theme or configuration change, and shareIt
     * checks it before sharing.
     */
    public String outputString = "";
    private AdView mAdView;
    private ImageView pornImage;
    private Button generateButton;
    /**
     * Passed to setTextSize, which reads a plain float as scaled pixels; recomputed by
     * redrawScreen.
     */
    private float fontRatio;
    private Typeface type;
    private Animation myFadeIn;
    private Animation myFadeOut;
    private MediaPlayer mp;
    private TextView pornNameOutput;
    private EditText userText;
    private Menu menuX;
    /**
     * Created once and reused for every share; putExtra with the same keys replaces the previous
     * subject and text.
     */
    private Intent sharingIntent = new Intent(android.content.Intent.ACTION_SEND);
    /**
     * Chosen in setFont: a face of 0 to 2 picks the font asset file, a colour of 0 or 1 picks the
     * first or second colour for the gender.
     */
    private int currentFontFace, currentFontColor;
    /**
     * These keys must equal the constants of the same names in GetAPornName, which reads the
     * extras under them.
     */
    private static final String MORF_EXTRA = "MorF";
    private static final String MFSIZE_EXTRA = "MFsize";
    private static final String MLSIZE_EXTRA = "MLsize";
    private static final String FFSIZE_EXTRA = "FFsize";
    private static final String FLSIZE_EXTRA = "FLsize";
    /**
     * Sleep in milliseconds before each check of outputString in the background task, so the
     * progress dialog stays up at least this long.
     */
    private final int LOAD_DURATION = 3000;
    private Boolean soundPref = true;
    /**
     * True for the male lists, false for female; set from the radio group in the background task
     * and read again in onActivityResult to pick which lists the returned positions refer to.
     */
    Boolean MorF = false;
    private MenuItem muteItem;
    private String[] maleFirst;
    private String[] maleLast;
    private String[] femaleFirst;
    private String[] femaleLast;
    /**
     * Each holds indices into the matching word array that have not been used since the last
     * refill; onActivityResult removes one position per name, and an empty list makes onClick
     * retry loading.
     */
    private List<Integer> maleFirstList = new ArrayList<Integer>(0);
    private List<Integer> maleLastList = new ArrayList<Integer>(0);
    private List<Integer> femaleFirstList = new ArrayList<Integer>(0);
    private List<Integer> femaleLastList = new ArrayList<Integer>(0);
    /**
     * onPostExecute sets timeStamp to now plus timeDelay and onClick ignores taps until the clock
     * passes it; a name shown at t=10000 ms blocks taps until t=13000, and the initial 0 lets the
     * first tap through.
     */
    private long timeDelay = 3000;
    private long timeStamp = 0;
    private ProgressDialog pd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView for the inflated views to use it.
        updateTheme();
        setContentView(R.layout.activity_generate);
        // load ADs
        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        context = this;
        myFadeIn = AnimationUtils.loadAnimation(this, R.anim.fadein);
        myFadeOut = AnimationUtils.loadAnimation(this, R.anim.fadeout);
        pornNameOutput = findViewById(R.id.pornNameOutput);
        pornNameOutput.setOnClickListener(this);
        pornImage = findViewById(R.id.pornImage);
        generateButton = findViewById(R.id.generateButton);
        generateButton.setOnClickListener(this);
        pornImage.setOnClickListener(this);
        myHandler = new Activity();
        fontRatio = getScreenSize();
        // Sound code
        mp = MediaPlayer.create(this, R.raw.song0);
    }

    @Override
    protected void onResume() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // Read on every resume so a change in the settings screen takes effect; playSong uses it
        // as the starting mute state.
        soundPref = sharedPref.getBoolean("prefSoundEnabled", true);
        super.onResume();
        // Reloads the words and refills every index list, so names used before become available
        // again after returning to this screen.
        checkDataBase();
        // onStop releases the player, so it is recreated on every resume; one still held is
        // released first.
        if (mp != null) {
            mp.release();
        }
        mp = MediaPlayer.create(this, R.raw.song0);
        redrawScreen();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // The player is stopped, released and set to null here, so onResume must create a new one;
        // playSong and the other lifecycle methods test for null before using it.
        if (mp != null && mp.isPlaying()) {
            mp.stop();
        }
        if (mp != null) {
            mp.release();
        }
        mp = null;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mp != null) {
            mp.release();
        }
        mp = null;
    }

    @Override
    protected void onPause() {
        // Only when finishing; an ordinary pause keeps the player and leaves it to onStop.
        if (this.isFinishing()) {
            if (mp != null && mp.isPlaying()) {
                mp.stop();
            }
            if (mp != null) {
                mp.release();
            }
            mp = null;
        }
        super.onPause();
    }

    private float getScreenSize() {
        float ratio;
        Point size = new Point();
        // Requires API 13
        getWindowManager().getDefaultDisplay().getSize(size);
        // Width in dp divided by 11 in landscape or 8 in portrait: a 1080 px wide portrait screen
        // at density 3 is 360 dp, and 360 / 8 gives 45.
        if (size.x > size.y) {
            ratio = size.x / getResources().getDisplayMetrics().density / 11;
        } else {
            ratio = size.x / getResources().getDisplayMetrics().density / 8;
        }
        return ratio;
    }

    private void playSong(boolean muteFlag) {
        // A true muteFlag comes from the mute menu item and toggles the setting; false just
        // applies the current setting after a name appears. The toggle is not saved, so onResume
        // resets it from prefSoundEnabled.
        if (muteFlag) {
            soundPref = !soundPref;
        }
        if (soundPref) {
            if (mp != null && !mp.isPlaying()) {
                mp.start();
            }
            muteItem.setTitle(getString(R.string.mute));
        } else {
            if (mp != null && mp.isPlaying()) {
                // Pausing rather than stopping keeps the position, so the next start resumes the
                // song; the menu title is updated through muteItem, which onCreateOptionsMenu
                // sets.
                mp.pause();
            }
            muteItem.setTitle(getString(R.string.unMute));
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        redrawScreen();
    }

    public void checkDataBase() {
        try {
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        SharedPreferences prefs = getSharedPreferences(getString(R.string.databasePrefsName),
                Context.MODE_PRIVATE);
        // First run, or a missing flag: each resource array is copied into the preferences file
        // and its index list filled as it goes; later runs rebuild the index lists from the stored
        // sizes alone.
        if (prefs.getString(getString(R.string.dbLoadedState), getString(R.string.dbNotLoaded)).equals(getString(R.string.dbNotLoaded))) {
            Resources res = getResources();
            saveArray(res.getStringArray(R.array.maleFirst), "maleFirst", prefs, maleFirstList);
            saveArray(res.getStringArray(R.array.maleLast), "maleLast", prefs, maleLastList);
            saveArray(res.getStringArray(R.array.femaleFirst), "femaleFirst", prefs, femaleFirstList);
            saveArray(res.getStringArray(R.array.femaleLast), "femaleLast", prefs, femaleLastList);
        } else {
            loadList(prefs, "maleFirst", maleFirstList);
            loadList(prefs, "maleLast", maleLastList);
            loadList(prefs, "femaleFirst", femaleFirstList);
            loadList(prefs, "femaleLast", femaleLastList);
        }
        // The word arrays are read back from preferences in both branches, so they match the
        // stored data the index lists point into.
        maleFirst = loadStringArray("maleFirst", prefs);
        maleLast = loadStringArray("maleLast", prefs);
        femaleFirst = loadStringArray("femaleFirst", prefs);
        femaleLast = loadStringArray("femaleLast", prefs);
    }

    private void loadList(SharedPreferences prefs, String array, List<Integer> list) {
        // Clearing first makes this a refill: a stored size of 3 gives [0, 1, 2], and a missing
        // size gives an empty list.
        list.clear();
        for (int x = 0; x < prefs.getInt(array + "_size", 0); x++) {
            list.add(x);
        }
    }

    public boolean saveArray(String[] stringItems, String arrayName, SharedPreferences prefs,
            List<Integer> list) {
        // Each call writes the loaded flag and version along with its array, so once any call
        // commits, later checkDataBase runs take the load branch. Items are stored as name_size
        // plus name_0, name_1 and so on; list gets 0 to length-1 appended without being cleared.
        // Returns whether commit succeeded.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(getString(R.string.dbLoadedState), getString(R.string.dbLoaded));
        editor.putString("version_0", getString(R.string.dbVer));
        editor.putInt(arrayName + "_size", stringItems.length);
        for (int x = 0; x < stringItems.length; x++) {
            editor.putString(arrayName + "_" + x, stringItems[x]);
            list.add(x);
        }
        return editor.commit();
    }

    public String[] loadStringArray(String arrayName, SharedPreferences prefs) {
        // Reads the layout saveArray writes; a missing size gives an empty array and a missing
        // item gives null.
        int size = prefs.getInt(arrayName + "_size", 0);
        String array[] = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = prefs.getString(arrayName + "_" + i, null);
        }
        return array;
    }

    private void redrawScreen() {
        fontRatio = getScreenSize();
        updateTheme();
        // Only the size and the last typeface are reapplied; setFont(false, ...) sets the text
        // size and does not draw a new face or colour.
        if (!outputString.equals("")) {
            setFont(false, false);
            ((TextView) findViewById(R.id.pornNameOutput)).setTypeface(type);
            ((TextView) findViewById(R.id.pornNameOutput)).setText(outputString);
        }
    }

    /**
     * Always sets the text size; only when setFontFace is true does it pick a random face and
     * colour and repaint the background for the gender. The MorF parameter hides the field of the
     * same name. nextInt(3) gives asset files fontM0 to fontM2.ttf or fontF0 to fontF2.ttf.
     */
    private void setFont(Boolean setFontFace, Boolean MorF) {
        Random r = new Random();
        pornNameOutput.setTextSize(fontRatio);
        if (setFontFace) {
            currentFontFace = r.nextInt(3);
            currentFontColor = r.nextInt(2);
            if (MorF) {
                type = Typeface.createFromAsset(context.getAssets(), "fontM"
                        + currentFontFace + ".ttf");
                pornNameOutput.setTypeface(type);
                if (currentFontColor == 0) {
                    pornNameOutput.setTextColor(getResources().getColor(R.color.m1));
                } else {
                    pornNameOutput.setTextColor(getResources().getColor(R.color.m2));
                }
                RelativeLayout relLay = findViewById(R.id.mainView);
                relLay.setBackgroundColor(getResources().getColor(R.color.mB));
            } else {
                type = Typeface.createFromAsset(context.getAssets(), "fontF"
                        + currentFontFace + ".ttf");
                pornNameOutput.setTypeface(type);
                if (currentFontColor == 0) {
                    pornNameOutput.setTextColor(getResources().getColor(R.color.f1));
                } else {
                    pornNameOutput.setTextColor(getResources().getColor(R.color.f2));
                }
                RelativeLayout relLay = findViewById(R.id.mainView);
                relLay.setBackgroundColor(getResources().getColor(R.color.fB));
            }
        }
    }

    private void updateTheme() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        String str = sharedPref.getString("prefTheme", "0");
        // Same prefTheme rule as the settings screens: "0" or unset means dark, anything else
        // light.
        if (str.equals("0")) {
            setTheme(R.style.AppThemeDark);
        } else {
            setTheme(R.style.AppThemeLight);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.generate, menu);
        // Kept so onKeyUp can open the more submenu from the hardware menu key, and muteItem so
        // playSong can retitle it.
        menuX = menu;
        muteItem = menu.findItem(R.id.menuMute);
        return true;

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean ret = false;
        if (event.getAction() == KeyEvent.ACTION_UP) {
            switch (keyCode) {
                // The menu key opens menu_more directly; any other key falls through to the
                // default handling.
                case KeyEvent.KEYCODE_MENU:
                    menuX.performIdentifierAction(R.id.menu_more, 0);
                    ret = true;
                    break;
                default:
                    break;
            }
        }
        if (!ret) {
            ret = super.onKeyUp(keyCode, event);
        }
        return ret;
    }

    private void setBGImage(Boolean MorF) {
        if (MorF) {
            // The drawable is looked up by name at runtime: default_bgm for male, default_bg for
            // female.
            pornImage.setImageResource(getResources().getIdentifier(
                    "default_bgm", "drawable", getPackageName()));
        } else {
            pornImage.setImageResource(getResources().getIdentifier(
                    "default_bg", "drawable", getPackageName()));
        }
    }

    private void shareIt() {
        if (outputString == "") {
            CharSequence text = getString(R.string.generateFirst);
            int duration = Toast.LENGTH_SHORT;
            Toast toast = Toast.makeText(context, text, duration);
            toast.show();
        } else {
            sharingIntent.setType("text/plain");
            sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,
                    getString(R.string.shareSubject));
            // The shared text is the shareString prefix followed by the current name.
            sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, getString(R.string.shareString)
                    + outputString);
            startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }
    }

    private void showSettings() {
        Intent intentSetPref = new Intent(getApplicationContext(), SettingsActivity.class);
        startActivityForResult(intentSetPref, 0);
    }

    private void showAbout() {
        Intent intentSetPref = new Intent(getApplicationContext(), AboutActivity.class);
        startActivityForResult(intentSetPref, 0);
    }

    /**
     * Sends the user to the home screen instead of finishing, so this activity stays in its task.
     */
    private void exitApp() {
        Intent homeIntent = new Intent(Intent.ACTION_MAIN);
        homeIntent.addCategory(Intent.CATEGORY_HOME);
        homeIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(homeIntent);
    }

    private ProgressDialog showSomethingFunny() {
        // Stored in pd as well as returned; the caller shows it and onPostExecute dismisses it
        // through that field. It cannot be cancelled by the user and shows a random loadingFacts
        // entry after the fastFact label.
        pd = new ProgressDialog(context);
        Resources res = getResources();
        Random r = new Random();
        String[] loadingFacts = res.getStringArray(R.array.loadingFacts);
        int fItem = r.nextInt(loadingFacts.length);
        pd.setMessage(getString(R.string.fastFact) + " " + loadingFacts[fItem]);
        pd.setCancelable(false);
        pd.setIndeterminate(true);
        pd.setTitle(null);
        return pd;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;
        switch (item.getItemId()) {
            case R.id.menuShare:
                shareIt();
                consumed = true;
                break;
            case R.id.menuSettings:
                showSettings();
                consumed = true;
                break;
            case R.id.menuAbout:
                showAbout();
                consumed = true;
                break;
            case R.id.menuMute:
                playSong(true);
                consumed = true;
                break;
            case R.id.menuExit:
                exitApp();
                consumed = true;
                break;
        }
        // Unlisted items return false without reaching super.
        return consumed;
    }

    // Button listener
    @Override
    public void onClick(View v) {
        // Retries loading up to 11 times, z from 0 to 10, while any index list is empty; the tap
        // goes on after that either way.
        for (int z = 0; (maleFirstList.size() < 1 || maleLastList.size() < 1
                || femaleFirstList.size() < 1 || femaleLastList.size() < 1) && z <= 10; z++) {
            checkDataBase();
        }

        // Taps are ignored until timeStamp, which is timeDelay ms after the previous name
        // appeared.
        if (timeStamp < System.currentTimeMillis()) {

            // Start loading
            ((TextView) findViewById(R.id.tapHere)).setText("");
            ((TextView) findViewById(R.id.pornNameOutput)).setText("");
            pornImage.startAnimation(myFadeOut);
            pornNameOutput.setVisibility(TextView.INVISIBLE);
            pornImage.setVisibility(ImageView.INVISIBLE);
            // Cleared so the loop below waits for the new result instead of seeing the previous
            // name.
            outputString = "";
            AsyncTask<Void, Void, Void> task = new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    pd = showSomethingFunny();
                    pd.show();
                    ((TextView) findViewById(R.id.pornNameOutput))
                            .setText(getString(R.string.generateInProg));
                }

                @Override
                protected Void doInBackground(Void... params) {
                    RadioGroup radioWordsGroup = findViewById(R.id.radioWords);
                    // The male radio means the male lists; any other selection, or none, means
                    // female.
                    if (radioWordsGroup.getCheckedRadioButtonId() == R.id.maleRadio) {
                        MorF = true;
                    } else {
                        MorF = false;
                    }
                    Intent getPornNameIntent = new Intent().setClass(context, GetAPornName.class);
                    getPornNameIntent.putExtra(MORF_EXTRA, MorF);
                    // The sizes are the remaining index counts, so GetAPornName picks a position
                    // among the unused entries, not an index into the full word array.
                    getPornNameIntent.putExtra(MFSIZE_EXTRA, maleFirstList.size());
                    getPornNameIntent.putExtra(MLSIZE_EXTRA, maleLastList.size());
                    getPornNameIntent.putExtra(FFSIZE_EXTRA, femaleFirstList.size());
                    getPornNameIntent.putExtra(FLSIZE_EXTRA, femaleLastList.size());
                    // The answer arrives in onActivityResult, which sets outputString; this thread
                    // only polls for it.
                    startActivityForResult(getPornNameIntent, GET_PORNNAME_RESULT);
                    // Sleeps before each check, so the dialog shows for at least 3000 ms and then
                    // in further 3000 ms steps.
                    do {
                        try {
                            Thread.sleep(LOAD_DURATION);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    } while (outputString.equals(""));
                    return null;
                }

                @Override
                protected void onPostExecute(Void result) {
                    timeStamp = System.currentTimeMillis() + timeDelay;
                    pd.dismiss();
                    ((TextView) findViewById(R.id.pornNameOutput)).setText(outputString);
                    myHandler.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            do {
                                // Applies the background image and a new random font and colours,
                                // then fades in the name and image and starts the song if sound is
                                // on.
                                setBGImage(MorF);
                                setFont(true, MorF);
                            } while (outputString.equals(""));
                            pornNameOutput.startAnimation(myFadeIn);
                            pornNameOutput.setVisibility(TextView.VISIBLE);
                            pornImage.startAnimation(myFadeIn);
                            pornImage.setVisibility(ImageView.VISIBLE);
                            playSong(false);
                        }
                    });
                }
            };
            task.execute((Void[]) null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == GET_PORNNAME_RESULT) {
            // 1 is used when an extra is missing. f and l are positions in the index lists: the
            // name is read at the index stored there, and that position is then removed.
            int f = data.getIntExtra("MESSAGEFIRST", 1);
            int l = data.getIntExtra("MESSAGELAST", 1);
            if (MorF) {
                // If maleFirstList is [0, 2, 5] and f is 1, the word is maleFirst[2] and the list
                // becomes [0, 5]; remove(f) removes by position because f is an int.
                outputString = maleFirst[maleFirstList.get(f)] + " " + maleLast[maleLastList.get(l)];
                maleFirstList.remove(f);
                maleLastList.remove(l);
            } else {
                outputString = femaleFirst[femaleFirstList.get(f)] + " "
                        + femaleLast[femaleLastList.get(l)];
                femaleFirstList.remove(f);
                femaleLastList.remove(l);
            }
            // When any list falls below two entries, checkDataBase refills all four, making every
            // word available again.
            if (maleFirstList.size() < 2 || maleLastList.size() < 2 || femaleFirstList.size() < 2
                    || femaleLastList.size() < 2) {
                checkDataBase();
            }
        }
    }
}
