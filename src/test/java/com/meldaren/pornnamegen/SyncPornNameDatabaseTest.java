/*
 * Runs a local HTTP server on the port of the first dbFiles address. It serves files from
 * stubs/namedb unless replaced maps the file name to another body, or to null for a 404. sync()
 * runs SyncPornNameDatabase until it finishes and returns its toast. A good sync stores each list
 * without its first line, clears prefSyncStartup and feeds the about screen and the next names.
 * Being offline, a header-only file or a missing file each leave the stored data as it was.
 * stopServer frees the port after each check so the next serve can bind it again.
 */
package com.meldaren.pornnamegen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Runs the sync against a server like the stand-in in stubs/namedb, on this machine. */
@RunWith(RobolectricTestRunner.class)
public class SyncPornNameDatabaseTest {

    private final Context app = RuntimeEnvironment.getApplication();
    /** Bodies served instead of the stand-in's files, by file name; null for a missing file. */
    private final Map<String, String> replaced = new HashMap<>();
    private HttpServer server;

    @After
    public void stopServer() {
        // server stays null when a check never calls serve.
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void syncStoresTheServersListsAndTheNextNamesComeFromThem() throws Exception {
        serve();
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putBoolean("prefSyncStartup", true).commit();
        assertEquals(app.getString(R.string.syncSuccess), sync());

        for (String list : new String[] {"maleFirst", "maleLast", "femaleFirst", "femaleLast",
                "version"}) {
            // The first line of each served file is the list's own name, so a file [maleFirst, A,
            // B] must be stored as [A, B].
            assertEquals(list, served(list).subList(1, served(list).size()), stored(list));
        }
        // The default here is true, so reading false shows that the sync wrote false.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app)
                .getBoolean("prefSyncStartup", true));
        // The second line of version.txt is its first stored entry, and it is what the about
        // screen must show.
        assertEquals(served("version").get(1), AboutActivityTest.shownVersion());
        String[] name = Phone.tap(Phone.startGenerate()).split(" ");
        assertTrue(name[0], served("maleFirst").contains(name[0]));
        assertTrue(name[1], served("maleLast").contains(name[1]));
    }

    @Test
    public void offlineTheSyncFailsAndTheStoredNamesStay() throws Exception {
        // Starting Generate first stores the resource lists, so there is something the failed sync
        // must leave alone.
        Phone.startGenerate();
        List<String> before = stored("maleFirst");
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        // With no active network info the device looks offline to code that asks
        // ConnectivityManager.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // The server still runs, so the failure can only come from the missing network, not from
        // the server.
        serve();
        assertEquals(app.getString(R.string.syncFail), sync());
        assertEquals(before, stored("maleFirst"));
    }

    @Test
    public void aFileWithOnlyItsNameLeavesThatListAsItWas() throws Exception {
        Phone.startGenerate();
        List<String> before = stored("maleFirst");
        // Only the header line is served for maleFirst, while every other file is served in full.
        replaced.put("maleFirst.txt", "maleFirst\n");
        serve();
        sync();
        assertEquals(before, stored("maleFirst"));
        assertEquals(served("maleLast").subList(1, served("maleLast").size()), stored("maleLast"));
    }

    @Test
    public void aFailedFirstSyncLeavesTheWidgetAskingForTheApp() throws Exception {
        // femaleLast.txt answers 404, and Generate never ran, so nothing was stored before this
        // sync.
        replaced.put("femaleLast.txt", null);
        serve();
        assertEquals(app.getString(R.string.syncFail), sync());
        int widgetId = shadowOf(AppWidgetManager.getInstance(app))
                .createWidget(WidgetPornNameProvider.class, R.layout.widget_layout);
        // startCommand(0, 1) delivers the intent with no flags and start id 1, as a real start
        // would.
        Robolectric.buildService(WidgetPornName.class, new Intent(WidgetPornName.UPDATEPORNNAME)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)).create().startCommand(0, 1);
        // outputString is the service's static field holding the text it last produced.
        assertEquals("Run App for first time", WidgetPornName.outputString);
    }

    /** Serves the stand-in's files, or their replacements, where dbFiles points. */
    private void serve() throws IOException {
        // Only the first address's port is used, so every file is expected under the same host and
        // port.
        int port = Uri.parse(app.getResources().getStringArray(R.array.dbFiles)[0]).getPort();
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            // The path's leading slash is dropped, so "/maleFirst.txt" becomes "maleFirst.txt".
            String file = exchange.getRequestURI().getPath().substring(1);
            if (replaced.containsKey(file) && replaced.get(file) == null) {
                // A length of -1 sends the status with no body.
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            // getBytes uses the platform's default charset.
            byte[] body = replaced.containsKey(file) ? replaced.get(file).getBytes()
                    : Files.readAllBytes(Paths.get("stubs/namedb", file));
            // The length is known, so the response is sent with a fixed length.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /** Runs SyncPornNameDatabase until it finishes and returns the toast it showed. */
    private String sync() throws InterruptedException {
        Activity sync = Robolectric.buildActivity(SyncPornNameDatabase.class).setup().get();
        // The sync gets up to 10 seconds to finish.
        assertNotNull("the sync did not finish", Phone.waitFor(sync::isFinishing, 10000));
        return ShadowToast.getTextOfLatestToast();
    }

    private static List<String> served(String list) throws IOException {
        // The path is relative to the working directory, which Maven sets to the project root.
        return Files.readAllLines(Paths.get("stubs/namedb", list + ".txt"));
    }

    /** Reads a stored list as the app does. */
    private static List<String> stored(String list) {
        // A freshly created WidgetPornName service reads the list from storage as the app itself
        // does.
        return Arrays.asList(Robolectric.buildService(WidgetPornName.class).create().get()
                .loadStringArray(list));
    }
}
