/*
 * Tests the home screen. It covers the promoted-apps row, the camera and gallery paths that both
 * lead through CropImage to SecondActivity, the store and feedback links, the My Photos button
 * that appears once a JPEG is saved, and Back, which shows an exit dialog of promoted apps only
 * when online with entries. MainActivity and AppUtils keep state in statics, so these are reset
 * before every test, and the helpers read back the intents a click started.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.elrotor.cropimage.CropImage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void reset() {
        // Statics outlive each activity in the same JVM. Null entries mean nothing to promote and
        // no exit dialog.
        MainActivity.appEntries = null;
        MainActivity.exitAppEntries = null;
        AppUtils.previewBitmap = null;
    }

    private static AppEntry entry(String name, String url) {
        AppEntry e = new AppEntry();
        e.setName(name);
        e.setUrl(url);
        e.setIcon(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        return e;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void writeJpeg(File f, int w, int h) throws Exception {
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static Intent click(MainActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    private static IntentForResult clickForResult(MainActivity a, int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivityForResult();
    }

    /**
     * Checks the crop request: code 3, the CropImage component, image-path pointing at
     * tempPhotoFile, scale on and a 2:3 aspect. The 0 and false defaults make a missing extra
     * fail.
     */
    private static Intent assertCropStarted(MainActivity a) {
        IntentForResult crop = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(3, crop.requestCode);
        assertEquals(CropImage.class.getName(), crop.intent.getComponent().getClassName());
        assertEquals(MainActivity.tempPhotoFile.getPath(), crop.intent.getStringExtra("image-path"));
        assertTrue(crop.intent.getBooleanExtra("scale", false));
        assertEquals(2, crop.intent.getIntExtra("aspectX", 0));
        assertEquals(3, crop.intent.getIntExtra("aspectY", 0));
        return crop.intent;
    }

    @Test
    public void promotedRowHiddenWhenEmptyFilledOtherwiseAndOpensLink() {
        // With no entries, the promoted row is GONE.
        assertEquals(View.GONE, start().findViewById(R.id.appslayout).getVisibility());

        MainActivity.appEntries = new ArrayList<>(Arrays.asList(
                entry("One", "market://details?id=one"), entry("Two", "market://details?id=two")));
        MainActivity a = start();
        assertEquals(View.VISIBLE, a.findViewById(R.id.appslayout).getVisibility());
        assertEquals("One", ((TextView) a.findViewById(R.id.app1name)).getText().toString());
        assertEquals("Two", ((TextView) a.findViewById(R.id.app2name)).getText().toString());
        // Only two entries were given, so the third slot stays blank.
        assertEquals("", ((TextView) a.findViewById(R.id.app3name)).getText().toString());
        assertEquals(Uri.parse("market://details?id=two"), click(a, R.id.app2).getData());
    }

    @Test
    public void cameraPhotoIsCroppedAndOpensEditor() throws Exception {
        MainActivity a = start();
        // The capture uses request code 2 and writes to a file Uri for tempPhotoFile.
        IntentForResult cam = clickForResult(a, R.id.camerabutton);
        assertEquals(2, cam.requestCode);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, cam.intent.getAction());
        assertEquals(Uri.fromFile(MainActivity.tempPhotoFile), cam.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT));

        // Writes the file the activity reads as the camera's output before the result is
        // delivered.
        writeJpeg(MainActivity.tempPhotoFile, 40, 60);
        shadowOf(a).receiveResult(cam.intent, Activity.RESULT_OK, new Intent());
        Intent crop = assertCropStarted(a);
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("image-path", MainActivity.tempPhotoFile.getPath()));
        // The crop returns the path, and the preview decoded from it keeps the 40x60 size that was
        // written.
        assertEquals(40, AppUtils.previewBitmap.getWidth());
        assertEquals(60, AppUtils.previewBitmap.getHeight());
        assertEquals(SecondActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pickedPhotoIsCopiedToTempAndCropped() throws Exception {
        MainActivity a = start();
        IntentForResult pick = clickForResult(a, R.id.gallerybutton);
        // The gallery pick uses request code 1 and asks for any image type.
        assertEquals(1, pick.requestCode);
        assertEquals("image/*", pick.intent.getType());

        File picked = new File(a.getCacheDir(), "picked.jpg");
        writeJpeg(picked, 30, 20);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The picked file is copied byte for byte into tempPhotoFile before the crop is started on
        // that copy.
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Files.readAllBytes(MainActivity.tempPhotoFile.toPath()));
        assertCropStarted(a);
    }

    @Test
    public void rateOpensThisAppsStorePage() {
        Intent i = click(start(), R.id.rateitbutton);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals(Uri.parse("market://details?id=com.simple.best.app.games.hoarding.photo.frames"), i.getData());
    }

    @Test
    public void moreOpensStoreSearch() {
        Intent i = click(start(), R.id.more);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("market", i.getData().getScheme());
        assertEquals("search", i.getData().getHost());
    }

    @Test
    public void feedbackOpensFeedbackScreen() {
        assertEquals(FeedbackActivity.class.getName(), click(start(), R.id.feedbackbutton).getComponent().getClassName());
    }

    @Test
    public void myPhotosShownWithSavedJpgAndOpensGallery() throws Exception {
        // The controller is kept so that pause and resume can be driven later.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        assertEquals(View.GONE, a.findViewById(R.id.myphotosbutton).getVisibility());

        File folder = new File(Environment.getExternalStorageDirectory(), a.getString(R.string.foldername));
        writeJpeg(new File(folder, "saved.jpg"), 10, 10);
        // The saved photo is only noticed when the activity resumes, so the button stays GONE
        // until this cycle.
        c.pause().resume();
        assertEquals(View.VISIBLE, a.findViewById(R.id.myphotosbutton).getVisibility());
        assertEquals(GalleryActivity.class.getName(), click(a, R.id.myphotosbutton).getComponent().getClassName());
    }

    @Test
    public void backOnlineWithPhotosShowsExitDialog() {
        MainActivity.exitAppEntries = new ArrayList<>(Arrays.asList(
                entry("A", "market://details?id=a"), entry("B", "market://details?id=b")));
        MainActivity a = start();
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        GridView grid = d.findViewById(R.id.gridview);
        assertEquals(2, grid.getAdapter().getCount());
        // Builds the second row straight from the adapter, with no recycled view.
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("B", ((TextView) row.findViewById(R.id.name)).getText().toString());
        row.performClick();
        assertEquals(Uri.parse("market://details?id=b"), shadowOf(a).getNextStartedActivity().getData());

        // Cancel closes the dialog but leaves the activity running. A second Back opens a new
        // dialog, and its exit button finishes.
        d.findViewById(R.id.exitdialog_cancel).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());

        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.exitdialog_exit).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void backOfflineOrWithoutPhotosFinishesAtOnce() {
        MainActivity a = start();
        // With no exit entries, Back finishes at once and no dialog is ever created.
        a.onBackPressed();
        assertTrue(a.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());

        MainActivity.exitAppEntries = new ArrayList<>(Arrays.asList(entry("A", "market://details?id=a")));
        MainActivity b = start();
        ConnectivityManager cm = (ConnectivityManager) b.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Every network is marked disconnected, so even with an entry Back finishes without the
        // dialog.
        for (NetworkInfo n : cm.getAllNetworkInfo()) {
            shadowOf(n).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        b.onBackPressed();
        assertTrue(b.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
