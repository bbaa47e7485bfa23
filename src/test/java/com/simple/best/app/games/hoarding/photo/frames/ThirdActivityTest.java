/*
 * Robolectric tests of ThirdActivity: setUp fills the static AppUtils.frameBitmap with a blue
 * picture before building the activity, which finishes itself when that field is null. Tests drive
 * its editorView by touch events and clicks. They then check the view's layer bitmap and paint,
 * the intents started and the JPEG files written to external storage.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.MotionEvent;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ThirdActivityTest {
	ThirdActivity activity;
	MyView view;

	@Before
	public void setUp() {
		// As NextStepListener hands it over: the framed picture, here plain blue.
		AppUtils.frameBitmap = Bitmap.createBitmap(300, 450, Bitmap.Config.ARGB_8888);
		// Pure blue lets the save test tell picture pixels from red stroke pixels.
		AppUtils.frameBitmap.eraseColor(Color.BLUE);
		activity = Robolectric.buildActivity(ThirdActivity.class).setup().get();
		view = activity.editorView;
	}

	private void stroke(float x1, float x2, float y) {
		// stroke(50, 150, 100) sends down at x 50, move at 100 and up at 150, all on row 100.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x1, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, (x1 + x2) / 2, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x2, y, 0));
	}

	// The same line drawn with the current paint, as pixels.
	private int brushPixels() {
		// A fresh transparent bitmap and a hash of its pixels let a Set catch two paints that
		// render identically.
		Bitmap b = Bitmap.createBitmap(80, 80, Bitmap.Config.ARGB_8888);
		new Canvas(b).drawLine(10, 40, 70, 40, view.paint);
		int[] pixels = new int[80 * 80];
		b.getPixels(pixels, 0, 80, 0, 0, 80, 80);
		return Arrays.hashCode(pixels);
	}

	@Test
	public void eachDialogButtonSetsItsOwnBrushAndClosesDialog() {
		int[] bar = {R.id.glow, R.id.glow, R.id.glow, R.id.glow, R.id.rainbow, R.id.rainbow, R.id.emboss, R.id.emboss};
		int[] buttons = {R.id.button1, R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7, R.id.button8};
		// Expected selectedOption for each dialog button; bar[i] opens the dialog that holds
		// buttons[i].
		int[] options = {0, 1, 2, 3, 5, 6, 7, 8};
		Set<Integer> brushes = new HashSet<Integer>();
		// The default paint's line goes in first, so each button must change the brush.
		brushes.add(brushPixels());
		for (int i = 0; i < buttons.length; i++) {
			ThirdActivity.selectedOption = -1;
			activity.findViewById(bar[i]).performClick();
			Dialog dialog = ShadowDialog.getLatestDialog();
			assertTrue(dialog.isShowing());
			// After the first pass the last button has left a filter or shader, so opening a
			// dialog must clear both.
			assertNull(view.paint.getMaskFilter());
			assertNull(view.paint.getShader());
			dialog.findViewById(buttons[i]).performClick();
			assertEquals(options[i], ThirdActivity.selectedOption);
			assertFalse(dialog.isShowing());
			assertTrue(view.paint.getMaskFilter() != null || view.paint.getShader() != null);
			// A false add means this brush draws the same pixels as the default brush or an
			// earlier one.
			assertTrue("brush " + options[i] + " repeats another", brushes.add(brushPixels()));
		}
	}

	@Test
	public void strokeDrawsIntoLayer() {
		assertEquals(Color.TRANSPARENT, view.bitmap.getPixel(100, 100));
		stroke(50, 150, 100);
		// (100,100) lies on the stroke and must be exactly opaque red; 30 pixels below stays
		// transparent.
		assertEquals(Color.RED, view.bitmap.getPixel(100, 100));
		assertEquals(Color.TRANSPARENT, view.bitmap.getPixel(100, 130));
	}

	@Test
	public void shareStartsChooserForFrameFile() {
		activity.findViewById(R.id.erase).performClick();
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("image/jpeg", send.getType());
		// The stream URI's path is read as a file path, so a file URI into <foldername>/temp is
		// expected.
		File file = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(),
				activity.getString(R.string.foldername) + "/temp"), file.getParentFile());
		assertNotNull(BitmapFactory.decodeFile(file.getPath()));
	}

	@Test
	public void saveWritesPictureWithDrawingThenOpensGallery() {
		// JPEG pixels are read at view coordinates, so the saved picture must line up with the
		// view.
		int cx = view.getWidth() / 2, cy = view.getHeight() / 2;
		stroke(cx - 40, cx + 40, cy);
		activity.findViewById(R.id.save).performClick();
		File folder = new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.foldername));
		File[] saved = folder.listFiles((dir, name) -> name.endsWith(".jpg"));
		assertEquals(1, saved.length);
		Bitmap jpeg = BitmapFactory.decodeFile(saved[0].getPath());
		int drawn = jpeg.getPixel(cx, cy), picture = jpeg.getPixel(cx, cy + 40);
		// Ranges, not exact colours, because JPEG compression shifts values.
		assertTrue(Color.red(drawn) > 200 && Color.blue(drawn) < 60);
		assertTrue(Color.blue(picture) > 200 && Color.red(picture) < 60);
		assertEquals(GalleryActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void finishesWithoutFrameBitmap() {
		// Without a frame picture the activity must finish during setup.
		AppUtils.frameBitmap = null;
		assertTrue(Robolectric.buildActivity(ThirdActivity.class).setup().get().isFinishing());
	}
}
