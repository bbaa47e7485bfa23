/*
 * Robolectric tests of the splash flow against StubServer. When a network is reported,
 * WelcomeActivity's background tasks fetch two app lists into the static MainActivity.appEntries
 * and exitAppEntries and post a view form; either way it later starts MainActivity and finishes.
 * The tests see network traffic only through the server's log, which gets one line per POST,
 * counted against a baseline taken in setUp. They read the static lists directly.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();
    private int logLines;

    static List<String> log() throws Exception {
        // A missing log means no POST has arrived yet, so it counts as empty.
        return Files.exists(StubServer.LOG) ? Files.readAllLines(StubServer.LOG) : new ArrayList<String>();
    }

    // Name, link and the icon's centre colour of each entry.
    private static List<String> describe(List<AppEntry> entries) {
        List<String> out = new ArrayList<String>();
        for (AppEntry entry : entries) {
            // toHexString of the ARGB pixel, so opaque colours read as eight digits starting with
            // ff.
            out.add(entry.getName() + " " + entry.getUrl() + " " + Integer.toHexString(entry.getIcon().getPixel(24, 24)));
        }
        return out;
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        // Cleared so that one test's lists can't satisfy another test's null or content checks.
        MainActivity.appEntries = null;
        MainActivity.exitAppEntries = null;
        // Lines logged by earlier tests or runs are skipped from here on.
        logLines = log().size();
    }

    @Test
    public void splashOnlineFillsListsPostsViewThenMainShowsApps() throws Exception {
        // One field per form: the server logs the path and the decoded fields as a map, e.g.
        // {appname=<app name> (<versionName>)}.
        String view = "/rkr/view.php {appname=" + app.getString(R.string.app_name) + " ("
                + app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName + ")}";
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // AsyncTasks run one after another: the lists load, then the view is posted.
        for (int i = 0; i < 100 && log().size() == logLines; i++) {
            // Waits up to 100 × 100 ms; idling the main looper lets each task's result run, so the
            // next task starts.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one new line: the view form is the only POST the splash makes.
        assertEquals(Arrays.asList(view), log().subList(logLines, log().size()));
        assertEquals(Arrays.asList("Star Cam market://details?id=com.example.starcam ffe53935",
                "Neon Notes market://details?id=com.example.neonnotes ff43a047",
                "Pixel Puzzle market://details?id=com.example.pixelpuzzle ff1e88e5"), describe(MainActivity.appEntries));
        assertEquals(Arrays.asList("Sky Weather market://details?id=com.example.skyweather fffb8c00",
                "Beat Drum market://details?id=com.example.beatdrum ff8e24aa",
                "Word Hunt market://details?id=com.example.wordhunt ff00897b"), describe(MainActivity.exitAppEntries));

        // Nothing starts before the looper runs its delayed messages; idleFor advances the fake
        // clock by 999 ms.
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(welcome.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, main.findViewById(R.id.appslayout).getVisibility());
        int[] names = {R.id.app1name, R.id.app2name, R.id.app3name};
        int[] icons = {R.id.app1icon, R.id.app2icon, R.id.app3icon};
        for (int i = 0; i < 3; i++) {
            assertEquals(MainActivity.appEntries.get(i).getName(), ((TextView) main.findViewById(names[i])).getText().toString());
            // The same Bitmap object, so the main screen shows the icons held in appEntries.
            assertSame(MainActivity.appEntries.get(i).getIcon(),
                    ((BitmapDrawable) ((ImageView) main.findViewById(icons[i])).getDrawable()).getBitmap());
        }
    }

    @Test
    public void splashOfflineOpensMainWithoutFetching() throws Exception {
        // The shadow reports the default network as inactive, which WelcomeActivity must treat as
        // offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        // Real time for a stray background POST to reach the log before the count is checked.
        Thread.sleep(500);
        assertEquals(logLines, log().size());
        assertNull(MainActivity.appEntries);
        assertNull(MainActivity.exitAppEntries);
    }

    @Test
    public void parserFallsBackToAppNameWhenNameCannotBeRead() throws Exception {
        File list = File.createTempFile("apps", ".xml");
        // The <b> child leaves appname unreadable as plain text, so the app name resource must
        // stand in.
        Files.writeString(list.toPath(), "<apps><app><id>7</id><appname><b>Bold</b> Cam</appname>"
                + "<packagename>com.example.boldcam</packagename></app></apps>");
        // A file URI, so the parser reads the list without the server and fills
        // MainActivity.appEntries.
        new AppListParser().parseMainList(app, list.toURI().toString());
        assertEquals(1, MainActivity.appEntries.size());
        assertEquals(app.getString(R.string.app_name), MainActivity.appEntries.get(0).getName());
        assertEquals("market://details?id=com.example.boldcam", MainActivity.appEntries.get(0).getUrl());
    }
}
