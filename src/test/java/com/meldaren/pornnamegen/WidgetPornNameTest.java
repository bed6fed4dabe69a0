/*
 * Creates a widget through Robolectric's widget manager, which runs
 * WidgetPornNameProvider.onUpdate. tap clicks widgetGenerate, pops the service intent that the
 * click sent, runs WidgetPornName by hand and reads generateResult. Before the app has run, the
 * widget asks for it to be run. Once startGenerate has stored the lists, two taps must show names
 * whose first word is in maleFirst or femaleFirst.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetPornNameTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    @Test
    public void everyTapShowsANameOnceTheAppHasRun() {
        // A home screen draws each update anew, so only what the last update set is kept.
        widgets.setAlwaysRecreateViewsDuringUpdate(true);
        // createWidget runs onUpdate, which binds widgetGenerate's click to the service.
        int widgetId = widgets.createWidget(WidgetPornNameProvider.class, R.layout.widget_layout);
        assertEquals("Run App for first time", tap(widgetId));

        Phone.startGenerate();
        List<String> firsts = new ArrayList<>(
                Arrays.asList(app.getResources().getStringArray(R.array.maleFirst)));
        // Both first-name lists are accepted, since the check does not fix which list the widget
        // draws from.
        firsts.addAll(Arrays.asList(app.getResources().getStringArray(R.array.femaleFirst)));
        for (int i = 0; i < 2; i++) {
            String name = tap(widgetId);
            assertTrue(name, firsts.contains(name.split(" ")[0]));
        }
    }

    /** Taps the widget, runs the service that the tap starts and reads the widget's text. */
    private String tap(int widgetId) {
        // The views are fetched anew on each tap because every update recreates them.
        widgets.getViewFor(widgetId).findViewById(R.id.widgetGenerate).performClick();
        // getNextStartedService returns the intent the pending intent sent, and removes it so the
        // next tap reads its own.
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull("the tap started nothing", started);
        assertEquals(WidgetPornName.UPDATEPORNNAME, started.getAction());
        Robolectric.buildService(WidgetPornName.class, started).create().startCommand(0, 1);
        return ((TextView) widgets.getViewFor(widgetId).findViewById(R.id.generateResult))
                .getText().toString();
    }
}
