/*
 * Robolectric tests for the crop helpers. cropBitmap either centres a bitmap on a transparent
 * canvas when scaling up is refused, or scales and trims it to fill the target. rotateBitmap and
 * RotatableBitmap swap width and height on quarter turns, and getScreenRotation reports the
 * display rotation in degrees. ProgressTask dialogs hide and show with their CropHost and are
 * dismissed even when the work throws. The bands and paint helpers build the test images, and task
 * binds each ProgressTask to the main looper.
 */
package com.elrotor.cropimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.*;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDisplay;

@RunWith(RobolectricTestRunner.class)
public class CropUtilsTest {
    /**
     * Fills a w×h bitmap with color, then paints a full-height strip of width band at the left in
     * bandColor. A band of 0 draws nothing, which gives a solid image.
     */
    static Bitmap bands(int w, int h, int band, int bandColor, int color) {
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        new Canvas(b).drawRect(0, 0, band, h, paint(bandColor));
        return b;
    }

    static Paint paint(int color) {
        Paint p = new Paint();
        p.setColor(color);
        return p;
    }

    @Test
    public void cropBitmapCentresWhenScaleUpRefusedElseScalesAndTrims() {
        // A 300x200 image in a 400x400 target is offset by (400-300)/2 = 50 across and (400-200)/2
        // = 100 down. Red therefore covers x 50..349 and y 100..299, and every pixel outside that
        // stays 0.
        Bitmap centred = CropUtils.cropBitmap(new Matrix(), bands(300, 200, 0, 0, Color.RED), 400, 400, false);
        assertEquals(400, centred.getWidth());
        assertEquals(Color.RED, centred.getPixel(50, 100));
        assertEquals(Color.RED, centred.getPixel(349, 299));
        assertEquals(0, centred.getPixel(49, 100));
        assertEquals(0, centred.getPixel(350, 300));

        // 1000x500 at 0.8 is 800x400; the 200 px green band is trimmed from each side
        Bitmap wide = bands(1000, 500, 250, Color.GREEN, Color.RED);
        // Adds a matching 250 px green strip on the right, which leaves red only in the middle 500
        // px (x 250..749).
        new Canvas(wide).drawRect(750, 0, 1000, 500, paint(Color.GREEN));
        Bitmap trimmed = CropUtils.cropBitmap(new Matrix(), wide, 400, 400, true);
        assertEquals(400, trimmed.getWidth());
        assertEquals(400, trimmed.getHeight());
        assertEquals(Color.RED, trimmed.getPixel(2, 200));
        assertEquals(Color.RED, trimmed.getPixel(397, 200));
        // cropBitmap does not recycle the source bitmap, so the caller still owns it.
        assertFalse(wide.isRecycled());
    }

    @Test
    public void rotationsSwapSidesAtNinetyAndTwoSeventy() {
        Bitmap b = bands(300, 200, 0, 0, Color.RED);
        Bitmap turned = CropUtils.rotateBitmap(b, 90);
        assertEquals(200, turned.getWidth());
        assertEquals(300, turned.getHeight());
        RotatableBitmap r = new RotatableBitmap(b);
        int[] angles = {0, 90, 180, 270};
        for (int angle : angles) {
            r.setRotation(angle);
            // Only 90 and 270 leave angle % 180 non-zero, so only they count as sideways and swap
            // the 300x200 sides.
            boolean sideways = angle % 180 != 0;
            assertEquals(sideways, r.isSideways());
            assertEquals(sideways ? 200 : 300, r.getRotatedWidth());
            assertEquals(sideways ? 300 : 200, r.getRotatedHeight());
        }
    }

    @Test
    public void screenRotationInDegrees() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // Surface.ROTATION_* constants are set on the shadow display, and getScreenRotation must
        // turn them into degrees.
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_270);
        assertEquals(270, CropUtils.getScreenRotation(activity));
        shadowOf(ShadowDisplay.getDefaultDisplay()).setRotation(Surface.ROTATION_90);
        assertEquals(90, CropUtils.getScreenRotation(activity));
    }

    /**
     * The dialog is indeterminate and not cancelable. The handler posts to the main looper, so
     * anything it posts runs only when that looper is idled.
     */
    static ProgressTask task(CropHost host, Runnable work) {
        ProgressDialog dialog = ProgressDialog.show(host, null, "Saving", true, false);
        return new ProgressTask(host, work, dialog, new Handler(Looper.getMainLooper()));
    }

    @Test
    public void dialogsFollowHostAndAreDismissedEvenWhenWorkThrows() {
        ActivityController<CropHost> controller = Robolectric.buildActivity(CropHost.class).setup();
        CropHost host = controller.get();
        ProgressTask failing = task(host, () -> { throw new IllegalStateException(); });
        ProgressTask[] pending = {task(host, () -> { }), task(host, () -> { })};
        // Stopping the host hides its dialogs, and starting it again brings them back.
        controller.pause().stop();
        assertFalse(failing.progressDialog.isShowing());
        controller.start();
        assertTrue(failing.progressDialog.isShowing());
        assertThrows(IllegalStateException.class, failing::run);
        // The dismissal is posted rather than done inline, so it only takes effect once the looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(failing.progressDialog.isShowing());
        // The failed task has removed itself from host.listeners, which leaves only the two
        // pending ones.
        assertEquals(2, host.listeners.size());
        // Each pending task removes itself from the host while onDestroy goes through them
        controller.destroy();
        for (ProgressTask t : pending) assertFalse(t.progressDialog.isShowing());
        assertTrue(host.listeners.isEmpty());
    }
}
