/*
 * Tests the feedback form: an online submit posts the filled fields to the feedback path on
 * StubServer and shows a thank-you dialog whose OK button finishes the activity. An offline submit
 * shows a connection message and sends nothing. The request log that WelcomeActivityTest.log()
 * returns is shared, so each test counts its lines first and compares only what was added.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    /**
     * Size of the shared request log before the test, used as the start of the slice the
     * assertions compare.
     */
    private int logLines;

    @Before
    public void setUp() throws Exception {
        StubServer.start();
        logLines = WelcomeActivityTest.log().size();
    }

    /**
     * Fills the three fields and presses submit. The dialog read right after the click is the one
     * whose title the tests check.
     */
    private static AlertDialog submit(FeedbackActivity activity) {
        ((EditText) activity.findViewById(R.id.name)).setText("Ann Lee");
        ((EditText) activity.findViewById(R.id.email)).setText("ann@example.com");
        ((EditText) activity.findViewById(R.id.feedback)).setText("Love the frames & fonts!");
        activity.findViewById(R.id.submit).performClick();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void submitOnlineSendsFormThenThanksAndOkCloses() throws Exception {
        FeedbackActivity activity = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        AlertDialog dialog = submit(activity);
        // The send is not finished when the click returns, so this polls for a new log line every
        // 100 ms, up to 10 s.
        for (int i = 0; i < 100 && WelcomeActivityTest.log().size() == logLines; i++) {
            Thread.sleep(100);
        }
        // The log line holds the path followed by the form fields in key order. The '&' in the
        // feedback arrives inside its value, not as a separator.
        assertEquals(Arrays.asList("/rkr/feedback.php {appname=" + AppUtils.appName + ", device=" + AppUtils.deviceName
                + ", email=ann@example.com, feedback=Love the frames & fonts!, name=Ann Lee}"),
                WelcomeActivityTest.log().subList(logLines, WelcomeActivityTest.log().size()));
        assertEquals("Thank you for giving your valuable feedback.", shadowOf(dialog).getTitle());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs the work the OK click queued before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void submitOfflineAsksForConnectionAndSendsNothing() throws Exception {
        // With the default network inactive, the activity treats the device as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).setDefaultNetworkActive(false);
        AlertDialog dialog = submit(Robolectric.buildActivity(FeedbackActivity.class).setup().get());
        assertEquals("Check your internet connection.", shadowOf(dialog).getTitle());
        // Gives any background send half a second to reach the log, so that the unchanged size
        // means nothing was sent.
        Thread.sleep(500);
        assertEquals(logLines, WelcomeActivityTest.log().size());
    }
}
