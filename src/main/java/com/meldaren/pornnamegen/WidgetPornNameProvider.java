/*
 * For each widget being updated, builds an intent for the WidgetPornName service that carries the
 * widget's id and wraps it in a pending intent. That intent is bound to widgetGenerate's click and
 * the fresh layout is pushed to the widget.
 */
package com.meldaren.pornnamegen;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;

/**
 * Home-screen widget: a tap on widgetGenerate starts WidgetPornName with the UPDATEPORNNAME
 * action and the widget's id, and the service writes a name into the widget.
 */
public class WidgetPornNameProvider extends AppWidgetProvider {

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int widgetId : appWidgetIds) {
            Intent intent = new Intent(context, WidgetPornName.class);
            intent.setAction(WidgetPornName.UPDATEPORNNAME);
            // The service needs this id to know which widget to write the name into.
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
            // The widget id as request code keeps one pending intent per widget.
            PendingIntent pendingIntent = PendingIntent.getService(context, widgetId, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            // updateAppWidget sends the whole layout, so the widget shows widget_layout as
            // inflated plus this click binding.
            RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);
            views.setOnClickPendingIntent(R.id.widgetGenerate, pendingIntent);
            appWidgetManager.updateAppWidget(widgetId, views);
        }
    }
}
