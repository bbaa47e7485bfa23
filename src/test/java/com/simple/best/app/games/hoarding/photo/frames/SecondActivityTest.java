/*
 * Tests the editing screen that follows the crop. setUp seeds the statics as MainActivity leaves
 * them and builds the activity. The tests cover the frame chooser; the text dialog with its font
 * list, size list and colour picker; dragging the text and the photo; saving a JPEG; handing the
 * picture to ThirdActivity; retaking the photo; and the picker's clamping at the edges of its hue
 * bar and saturation/brightness square. The helpers click and then idle the main looper, send raw
 * touch events and read layout margins, which is where dragged views keep their position.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SecondActivityTest {
	SecondActivity act;

	@Before
	public void setUp() throws Exception {
		// As MainActivity leaves things after the crop: the preview decoded, the temp file set.
		AppUtils.previewBitmap = solid(Color.RED);
		AppUtils.selectedFrame = 0;
		AppUtils.frameBitmap = null;
		MainActivity.screenWidth = 320;
		SecondActivity.textColor = Color.RED;
		// The matrix is static and shared, so it is reset so that a drag starts from a translation
		// of zero.
		ImageTouchListener.matrix.reset();
		// A real temp file gives the retake test a place to write the new photo.
		MainActivity.tempPhotoFile = File.createTempFile("temp_photo", ".jpg");
		act = Robolectric.buildActivity(SecondActivity.class).setup().get();
		idle();
	}

	static Bitmap solid(int color) {
		Bitmap b = Bitmap.createBitmap(200, 300, Bitmap.Config.ARGB_8888);
		b.eraseColor(color);
		return b;
	}

	static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Returns the latest dialog after idling, which lets nested dialogs be reached by chaining
	 * clicks.
	 */
	static Dialog click(View v) {
		v.performClick();
		idle();
		return ShadowDialog.getLatestDialog();
	}

	static void touch(View v, int action, float x, float y) {
		// Touches are dispatched straight to the view with zero times and no meta state. The view
		// sees only the action and its coordinates.
		v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	static RelativeLayout.LayoutParams params(View v) {
		return (RelativeLayout.LayoutParams) v.getLayoutParams();
	}

	static int colorOf(Dialog d) {
		// The picker's new-colour swatch carries the current colour as its ColorDrawable
		// background.
		return ((ColorDrawable) d.findViewById(R.id.ambilwarna_warnaBaru).getBackground()).getColor();
	}

	// JPEG is lossy: the pixel is near pure red or blue.
	static void assertNear(int expected, int pixel) {
		// A tolerance of 12 per channel absorbs JPEG error, and green is not checked.
		assertEquals(Color.red(expected), Color.red(pixel), 12);
		assertEquals(Color.blue(expected), Color.blue(pixel), 12);
	}

	@Test
	public void choosingAFrameSetsFrameBackground() {
		Dialog d = click(act.findViewById(R.id.frames));
		((GridView) d.findViewById(R.id.framegrid)).getChildAt(1).performClick();
		assertEquals(1, AppUtils.selectedFrame);
		Bitmap frame2 = ((BitmapDrawable) act.getDrawable(R.drawable.frame2)).getBitmap();
		assertTrue(((BitmapDrawable) act.frameView.getBackground()).getBitmap().sameAs(frame2));
		assertFalse(d.isShowing());
	}

	@Test
	public void textOkPutsTrimmedTextOnPicture() {
		Dialog d = click(act.findViewById(R.id.text));
		// The text is typed into topText, and OK copies it, trimmed, into bottomText.
		act.topText.setText("  Hello  ");
		d.findViewById(R.id.ok).performClick();
		assertEquals("Hello", act.bottomText.getText().toString());
		assertFalse(d.isShowing());
	}

	@Test
	public void fontSizeAndColourReachBothTexts() {
		Dialog t = click(act.findViewById(R.id.text));
		ListView fonts = (ListView) click(t.findViewById(R.id.font)).findViewById(R.id.fontslist);
		assertEquals("Monospace", ((TextView) fonts.getChildAt(3)).getText().toString());
		// Index 3 of the font list is Monospace, and index 4 of the size list, opened next, is 36.
		fonts.performItemClick(fonts.getChildAt(3), 3, 3);
		ListView sizes = (ListView) click(t.findViewById(R.id.size)).findViewById(R.id.fontslist);
		assertEquals("36", ((TextView) sizes.getChildAt(4)).getText().toString());
		sizes.performItemClick(sizes.getChildAt(4), 4, 4);
		// Red text; the middle of the hue bar is hue 180.
		AlertDialog picker = (AlertDialog) click(t.findViewById(R.id.colour));
		View hue = picker.findViewById(R.id.ambilwarna_viewHue);
		// The hue is taken from the touch height, so the middle of the bar gives hue 180. With
		// red's full saturation and brightness, that is cyan.
		touch(hue, MotionEvent.ACTION_DOWN, 5, hue.getMeasuredHeight() / 2f);
		picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The chosen size is in sp, so the text size in pixels is 36 × scaledDensity.
		float px = 36 * act.getResources().getDisplayMetrics().scaledDensity;
		for (TextView v : new TextView[] { act.topText, act.bottomText }) {
			assertSame(Typeface.MONOSPACE, v.getTypeface());
			assertEquals(px, v.getTextSize(), 0.01);
			assertEquals(Color.CYAN, v.getCurrentTextColor());
		}
	}

	@Test
	public void draggingMovesText() {
		// DOWN at (100,100) then MOVE to (150,130) shifts the margins by the delta of 50 and 30.
		int left = params(act.bottomText).leftMargin, top = params(act.bottomText).topMargin;
		touch(act.bottomText, MotionEvent.ACTION_DOWN, 100, 100);
		touch(act.bottomText, MotionEvent.ACTION_MOVE, 150, 130);
		assertEquals(left + 50, params(act.bottomText).leftMargin);
		assertEquals(top + 30, params(act.bottomText).topMargin);
	}

	@Test
	public void draggingPhotoMovesItsMatrixAndShowsOverlayMeanwhile() {
		ImageView photo = (ImageView) act.findViewById(R.id.photo);
		// A drag from (50,50) to (80,90) becomes a matrix translation of 30 and 40. The overlay
		// shows during the move and is GONE after UP.
		touch(photo, MotionEvent.ACTION_DOWN, 50, 50);
		touch(photo, MotionEvent.ACTION_MOVE, 80, 90);
		assertEquals(View.VISIBLE, SecondActivity.overlayImage.getVisibility());
		touch(photo, MotionEvent.ACTION_UP, 80, 90);
		float[] m = new float[9];
		photo.getImageMatrix().getValues(m);
		assertEquals(30, m[Matrix.MTRANS_X], 0.01);
		assertEquals(40, m[Matrix.MTRANS_Y], 0.01);
		assertEquals(View.GONE, SecondActivity.overlayImage.getVisibility());
	}

	@Test
	public void saveWritesJpegOfPicture() {
		act.findViewById(R.id.save).performClick();
		File[] files = new File(Environment.getExternalStorageDirectory(), act.getString(R.string.foldername)).listFiles();
		// Exactly one file, named with the filename resource followed by digits and .jpg.
		assertEquals(1, files.length);
		assertTrue(files[0].getName().matches(act.getString(R.string.filename) + "\\d+\\.jpg"));
		Bitmap saved = BitmapFactory.decodeFile(files[0].getPath());
		assertEquals(act.frameLayout.getWidth(), saved.getWidth());
		// The saved picture spans frameLayout's width, and its pixel at (100,150) is near the red
		// preview.
		assertNear(Color.RED, saved.getPixel(100, 150));
		assertEquals("Saved", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void nextHandsPictureToThirdActivity() {
		act.findViewById(R.id.next).performClick();
		// frameBitmap is kept as a Bitmap rather than re-read from a JPEG, so the red pixel is
		// compared exactly.
		assertEquals(act.frameLayout.getHeight(), AppUtils.frameBitmap.getHeight());
		assertEquals(Color.RED, AppUtils.frameBitmap.getPixel(100, 150));
		assertEquals(ThirdActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void retakeShowsNewPhoto() throws Exception {
		// The photo button opens a dialog, and its camera entry starts the same capture request,
		// code 2, that MainActivity uses.
		click(click(act.findViewById(R.id.photobutton)).findViewById(R.id.camera));
		ShadowActivity.IntentForResult camera = shadowOf(act).getNextStartedActivityForResult();
		assertEquals(2, camera.requestCode);
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
		FileOutputStream out = new FileOutputStream(MainActivity.tempPhotoFile);
		solid(Color.BLUE).compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		// The result carries no data intent. The activity reloads the photo from tempPhotoFile.
		shadowOf(act).receiveResult(camera.intent, Activity.RESULT_OK, null);
		Bitmap shown = ((BitmapDrawable) ((ImageView) act.findViewById(R.id.photo)).getDrawable()).getBitmap();
		assertNear(Color.BLUE, shown.getPixel(100, 150));
		// The photo view and the overlay share one bitmap instance.
		assertSame(shown, ((BitmapDrawable) SecondActivity.overlayImage.getDrawable()).getBitmap());
	}

	@Test
	public void hueAndSatBriTouchesClampToTheirViews() {
		new ColorPickerDialog(act, Color.BLUE, null).show();
		idle();
		Dialog d = ShadowDialog.getLatestDialog();
		View hue = d.findViewById(R.id.ambilwarna_viewHue), sb = d.findViewById(R.id.ambilwarna_viewSatBri);
		View cursor = d.findViewById(R.id.ambilwarna_cursor), target = d.findViewById(R.id.ambilwarna_target);
		// ch and th are half-heights. The cursor and target are offset by half their size so their
		// centres sit on the touch point.
		int h = hue.getMeasuredHeight(), ch = cursor.getMeasuredHeight() / 2, th = target.getMeasuredHeight() / 2;
		// Above the bar is its top (hue 0, red); below it is its bottom, not wrapping to the top.
		touch(hue, MotionEvent.ACTION_DOWN, 5, -50);
		assertEquals(Color.RED, colorOf(d));
		// y -50 clamps to 0, which leaves the cursor's top at -ch. y h+500 clamps to h, which puts
		// it at h-ch.
		assertEquals(-ch, params(cursor).topMargin);
		touch(hue, MotionEvent.ACTION_MOVE, 5, h + 500);
		assertEquals(h - ch, params(cursor).topMargin, 1);
		// Past the bottom left: no saturation, no brightness; past the top right: full of both.
		touch(sb, MotionEvent.ACTION_DOWN, -20, sb.getMeasuredHeight() + 20);
		assertEquals(Color.BLACK, colorOf(d));
		// The target follows the clamped point, so its top margin is the square's height minus th.
		assertEquals(sb.getMeasuredHeight() - th, params(target).topMargin, 1);
		// ACTION_UP also updates the colour and target, so releasing off the top right gives full
		// red.
		touch(sb, MotionEvent.ACTION_UP, sb.getMeasuredWidth() + 20, -20);
		assertEquals(Color.RED, colorOf(d));
		assertEquals(sb.getMeasuredWidth() - target.getMeasuredWidth() / 2, params(target).leftMargin, 1);
		assertEquals(-th, params(target).topMargin);
	}
}
