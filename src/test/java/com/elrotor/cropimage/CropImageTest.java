/*
 * Runs CropImage under Robolectric against a generated 600x600 file with a 2:3 aspect. The tests
 * check the default centred crop, a corner resize followed by a move, and that cancelling leaves
 * the file alone. save clicks the real button, waits for the worker thread, drains the main
 * looper, then decodes the rewritten file. The colour checks allow a tolerance because the output
 * is JPEG.
 */
package com.elrotor.cropimage;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.os.Looper;
import android.view.MotionEvent;
import com.simple.best.app.games.hoarding.photo.frames.R;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CropImageTest {
    File file;
    CropImage activity;

    // 600x600: red x<100, cyan x>=500; between, green/yellow on top, blue/magenta below, split at 300
    @Before
    public void setUp() throws Exception {
        Bitmap b = Bitmap.createBitmap(600, 600, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(b);
        Paint p = new Paint();
        int[] colors = {Color.GREEN, Color.YELLOW, Color.BLUE, Color.MAGENTA};
        for (int i = 0; i < 4; i++) {
            p.setColor(colors[i]);
            c.drawRect(i % 2 * 300, i / 2 * 300, i % 2 * 300 + 300, i / 2 * 300 + 300, p);
        }
        p.setColor(Color.RED);
        c.drawRect(0, 0, 100, 600, p);
        p.setColor(Color.CYAN);
        c.drawRect(500, 0, 600, 600, p);
        // The name ends in .jpg but the bytes are PNG. BitmapFactory detects the format from the
        // content, and saving turns the file into JPEG.
        file = File.createTempFile("crop", ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("image-path", file.getPath()).putExtra("scale", true)
                .putExtra("aspectX", 2).putExtra("aspectY", 3);
        // setup runs the create, start and resume callbacks, so the CropView has its image and box
        // before any test step.
        activity = Robolectric.buildActivity(CropImage.class, intent).setup().get();
    }

    Bitmap save() throws Exception {
        activity.findViewById(R.id.save).performClick();
        // Polls for at most 500 x 10 ms = 5 s while the worker thread runs saveOutput.
        for (int i = 0; i < 500 && !activity.isFinishing(); i++) Thread.sleep(10);
        // Runs tasks posted to the main looper, so results posted from the worker thread take
        // effect before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(file.getPath(), shadowOf(activity).getResultIntent().getStringExtra("image-path"));
        // An empty list shows that the task run by runWithProgress removed itself through
        // onFinish.
        assertTrue(activity.listeners.isEmpty());
        return BitmapFactory.decodeFile(file.getPath());
    }

    static void assertColor(int expected, int actual) {
        // Compares blue, green and red, the low three bytes, each within 40, and ignores alpha, to
        // absorb JPEG error.
        for (int shift = 0; shift < 24; shift += 8)
            assertEquals(expected >> shift & 255, actual >> shift & 255, 40);
    }

    @Test
    public void saveWritesCentredTwoByThreeBox() throws Exception {
        Bitmap out = save();
        // The initial box is (100,0)-(500,600), so the output is 400 by 600.
        assertEquals(400, out.getWidth());
        assertEquals(600, out.getHeight());
        // Output (10,10) comes from source (110,10), green, and output (390,590) comes from source
        // (490,590), magenta.
        assertColor(Color.GREEN, out.getPixel(10, 10));
        assertColor(Color.MAGENTA, out.getPixel(390, 590));
    }

    void drag(float fromX, float fromY, float toX, float toY) {
        float[] pts = {fromX, fromY, toX, toY};
        // Converts bitmap pixels to view pixels, so the events land where the arguments name in
        // bitmap terms.
        activity.cropView.matrix.mapPoints(pts);
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, pts[0], pts[1], 0));
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, pts[2], pts[3], 0));
        activity.cropView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, pts[2], pts[3], 0));
    }

    @Test
    public void cornerDragResizesAndInsideDragMoves() throws Exception {
        drag(500, 600, 300, 300); // box (100,0)-(300,300)
        drag(200, 150, 450, 450); // box (350,300)-(550,600)
        Bitmap out = save();
        // The moved box (350,300)-(550,600) gives 200 by 300 at 2:3.
        assertEquals(200, out.getWidth());
        assertEquals(300, out.getHeight());
        // Output (10,10) comes from source (360,310), magenta, and output (190,290) comes from
        // source (540,590), cyan.
        assertColor(Color.MAGENTA, out.getPixel(10, 10));
        assertColor(Color.CYAN, out.getPixel(190, 290));
    }

    @Test
    public void cancelKeepsFile() throws Exception {
        byte[] before = Files.readAllBytes(file.toPath());
        activity.findViewById(R.id.discard).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        // Byte equality shows that discard never rewrites the file.
        assertArrayEquals(before, Files.readAllBytes(file.toPath()));
    }
}
