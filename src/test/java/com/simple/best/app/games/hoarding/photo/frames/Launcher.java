/*
 * Launches the app as a device would: grants every permission the manifest requests, starts
 * WelcomeActivity, and advances time past its delay. It then starts whatever activity the splash
 * launched, using the same intent, and prints the visible app-defined views of its window, one per
 * line.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * Starts the app in its host, Robolectric, as Android would: the manifest's permissions granted (as
 * an install of a target-22 app does), WelcomeActivity launched, its 999 ms let pass, then prints
 * the screen that shows and what it shows. Run: mvn -B test -Dtest=Launcher
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {

    @Test
    public void launch() throws Exception {
        StubServer.start();
        android.app.Application app = RuntimeEnvironment.getApplication();
        // GET_PERMISSIONS fills requestedPermissions from the manifest, and all of those are
        // granted at once.
        shadowOf(app).grantPermissions(app.getPackageManager().getPackageInfo(app.getPackageName(),
                PackageManager.GET_PERMISSIONS).requestedPermissions);

        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Ten rounds of 100 ms make 1000 ms on the looper clock, just past the 999 ms delay. The
        // real sleep gives work on other threads time to progress alongside.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // If the splash started nothing, next is null and the launch fails here.
        Intent next = shadowOf(welcome).getNextStartedActivity();
        Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        System.out.println("Splash finished: " + welcome.isFinishing());
        System.out.println("Showing: " + shown.getClass().getSimpleName());
        print(shown.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        // A view that is INVISIBLE or GONE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own package, are printed. This drops
        // framework views and View.NO_ID.
        if (view.getId() > 0 && (view.getId() >>> 24) == 0x7f) {
            String line = indent + view.getResources().getResourceEntryName(view.getId());
            if (view instanceof TextView) {
                line += ": \"" + ((TextView) view).getText() + "\"";
            } else if (view instanceof ImageView) {
                line += " (image)";
            }
            System.out.println(line);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Children keep the same indent, so the output is a flat list rather than a tree.
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
