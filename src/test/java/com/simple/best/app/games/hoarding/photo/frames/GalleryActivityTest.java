/*
 * Tests the saved-photos gallery. It writes JPEGs into the app folder on external storage, opens
 * the activity with the main looper idled, and clicks its buttons. The tests cover listing order,
 * deleting the selected image and finishing after the last one, setting a wallpaper sampled to the
 * 480x800 screen size held in MainActivity's statics, sharing through a chooser, the empty-folder
 * toast, and calculateInSampleSize.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.widget.Gallery;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    File folder;

    @Before
    public void setUp() {
        // The screen size statics are what the wallpaper test expects the sampled image to match.
        MainActivity.screenWidth = 480;
        MainActivity.screenHeight = 800;
        folder = new File(Environment.getExternalStorageDirectory(),
                RuntimeEnvironment.getApplication().getString(R.string.foldername));
        folder.mkdirs();
    }

    /**
     * The millis value is embedded in the file name, and the listing order follows it.
     */
    File jpeg(long millis, int w, int h) throws Exception {
        File f = new File(folder, RuntimeEnvironment.getApplication().getString(R.string.filename) + millis + ".jpg");
        Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    GalleryActivity open() {
        GalleryActivity a = Robolectric.buildActivity(GalleryActivity.class).setup().get();
        // Idling lets work posted during setup run, such as loading the list.
        shadowOf(Looper.getMainLooper()).idle();
        return a;
    }

    void click(GalleryActivity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsNewestFirst() throws Exception {
        jpeg(1000, 60, 90);
        jpeg(3000, 60, 90);
        jpeg(2000, 60, 90);
        // A subdirectory in the folder must not appear in the list.
        new File(folder, "temp").mkdirs();
        GalleryActivity a = open();
        String n = RuntimeEnvironment.getApplication().getString(R.string.filename);
        // The files were written as 1000, 3000, 2000, yet they are listed by the number in their
        // names, highest first.
        assertEquals(Arrays.asList(n + "3000.jpg", n + "2000.jpg", n + "1000.jpg"), a.imageNames);
        assertEquals(3, ((Gallery) a.findViewById(R.id.gallery1)).getAdapter().getCount());
    }

    @Test
    public void deleteRemovesSelectedAndFinishesAfterLast() throws Exception {
        File older = jpeg(1000, 60, 90);
        File newer = jpeg(2000, 60, 90);
        GalleryActivity a = open();
        ((Gallery) a.findViewById(R.id.gallery1)).setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, a.position);
        click(a, R.id.delete);
        assertFalse(older.exists());
        assertTrue(newer.exists());
        assertFalse(a.isFinishing());
        // Deleting the only remaining image finishes the activity.
        click(a, R.id.delete);
        assertFalse(newer.exists());
        assertTrue(a.isFinishing());
    }

    @Test
    public void setsSampledWallpaper() throws Exception {
        // A 960x1600 image against the 480x800 screen gives a ratio of 2 on both sides, so it
        // decodes to exactly the screen size.
        jpeg(1000, 960, 1600);
        GalleryActivity a = open();
        click(a, R.id.setwall);
        Bitmap wall = shadowOf(WallpaperManager.getInstance(a)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertEquals(480, wall.getWidth());
        assertEquals(800, wall.getHeight());
        assertEquals("Successfully set as a wallpaper.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void sharesSelectedThroughChooser() throws Exception {
        File f = jpeg(1000, 60, 90);
        GalleryActivity a = open();
        click(a, R.id.share);
        Intent chooser = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        assertEquals(Uri.fromFile(f), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void emptyFolderToasts() {
        open();
        assertEquals("Present there is no files.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void inSampleSizeIsSmallerRoundedRatioOrOneWhenItFits() {
        GalleryActivity a = new GalleryActivity();
        // 800x600 fits, giving 1. 3600x2400 has ratios 3.6 and 2.4, which round to 4 and 2, and
        // the smaller, 2, is used. 3000x4000 rounds 3 and 4 to 3. For 400x1200 the width ratio 0.4
        // rounds to 0, below the height's 1, so the result is 0.
        int[][] cases = { // width, height, expected, into 1000x1000
                {800, 600, 1}, {3600, 2400, 2}, {3000, 4000, 3}, {400, 1200, 0}};
        for (int[] c : cases) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.outWidth = c[0];
            o.outHeight = c[1];
            assertEquals(c[2], a.calculateInSampleSize(o, 1000, 1000));
        }
    }
}
