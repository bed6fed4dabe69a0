package com.meldaren.pornnamegen;

import android.app.PendingIntent;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.widget.RemoteViews;

import java.util.Random;

/**
 * Service that puts a random name into a home-screen widget, but only when started with the
 * UPDATEPORNNAME action.
 */
public class WidgetPornName extends Service {

  /** UPDATEPORNNAME is identifier of this widgetclick */
  public static final String UPDATEPORNNAME = "updatePornName";

  /** outputString is the text which is displayed */
  public static String outputString;

  /** MorF is a boolean to choose male or female, default female. */
  private Boolean MorF = false;

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    super.onStart(intent, startId);
    // get the preference file and loaded state
    System.out.println("jere1");
    SharedPreferences prefs =
        this.getSharedPreferences(
            getString(R.string.databasePrefsName), Context.MODE_PRIVATE);
    // A missing loaded-state entry counts as not loaded, so the widget shows a prompt instead of a
    // name.
    if (prefs.getString(
            getString(R.string.dbLoadedState), getString(R.string.dbNotLoaded))
        .equals(getString(R.string.dbNotLoaded))) {
      updatePornName(intent, false);
    } else {
      updatePornName(intent, true);
    }
    // Handles one request and stops; stopSelf(startId) does not stop the service if a newer start
    // has arrived.
    stopSelf(startId);
    return START_STICKY;
  }

  /**
   * Does nothing for a null intent or any other action, so an intent without an action leaves the
   * widget unchanged.
   */
  private void updatePornName(Intent intent, Boolean dbReady) {
    System.out.println("jere2");
    // check if an intent is supplied
    if (intent != null) {
      String requestedAction = intent.getAction();
      if (requestedAction != null) {
        // check that the supplied action is equal to the identifier action
        if (requestedAction.equals(UPDATEPORNNAME)) {
          //normal behaviour
          if (dbReady) {
            Random r = new Random();
            // nextInt(100) yields 0..99; only 51..99 (49 of 100 values) pick male.
            int randGeTo50 = r.nextInt(100);
            MorF = randGeTo50 > 50;
            outputString = getthePornName();
            System.out.println("jere3" + outputString);
          } else {
            outputString = "Run App for first time";
          }

          // Falls back to INVALID_APPWIDGET_ID when the extra is absent.
          int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID,
              AppWidgetManager.INVALID_APPWIDGET_ID);
          // Get the appWidgetManager instance
          AppWidgetManager appWidgetMan = AppWidgetManager.getInstance(this);
          // create a remote view of our layout
          RemoteViews views = new RemoteViews(this.getPackageName(), R.layout.widget_layout);
          // Names over 25 characters get the smaller 18f text size so they fit.
          if (outputString.length() > 25) {
            views.setFloat(R.id.generateResult, "setTextSize", 18f);
          } else {
            views.setFloat(R.id.generateResult, "setTextSize", 22f);
          }
          views.setTextViewText(R.id.generateResult, outputString);
          // A full update replaces the provider's views, so the tap target is set again.
          views.setOnClickPendingIntent(R.id.widgetGenerate, PendingIntent.getService(this, widgetId,
              intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
          // push all our updates to the widget
          appWidgetMan.updateAppWidget(widgetId, views);
        }
      }
    }
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }

  public String[] loadStringArray(String arrayName) {
    SharedPreferences prefs =
        this.getSharedPreferences(
            getString(R.string.databasePrefsName), Context.MODE_PRIVATE);
    // Arrays are stored as name_size plus name_0..name_(size-1); a missing size gives an empty
    // array, and a missing element is null.
    int size = prefs.getInt(arrayName + "_size", 0);
    String[] array = new String[size];
    for (int i = 0; i < size; i++) {
      array[i] = prefs.getString(arrayName + "_" + i, null);
    }
    return array;
  }

  public String getthePornName() {
    String generatedString;
    Random r = new Random();
    String[] maleFirst = loadStringArray("maleFirst");
    String[] femaleFirst = loadStringArray("femaleFirst");
    String[] maleLast = loadStringArray("maleLast");
    String[] femaleLast = loadStringArray("femaleLast");

    // All four lists must be non-empty, even the unused pair, or nextInt throws.
    int mFItem = r.nextInt(maleFirst.length);
    int mLItem = r.nextInt(maleLast.length);
    int fFItem = r.nextInt(femaleFirst.length);
    int fLItem = r.nextInt(femaleLast.length);

    if (MorF) {
      generatedString = maleFirst[mFItem] + " " + maleLast[mLItem];
    } else {
      generatedString = femaleFirst[fFItem] + " " + femaleLast[fLItem];
    }

    return generatedString;
  }
}
