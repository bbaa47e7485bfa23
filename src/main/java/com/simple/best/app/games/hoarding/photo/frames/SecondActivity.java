/*
 * Builds the composed picture: photoView and overlayImage show AppUtils.previewBitmap, frameView
 * shows the selected frame, and bottomText carries the styled text. Each button opens a new dialog
 * whose listeners write back into these fields. The picture is saved from frameLayout's drawing
 * cache. onCreate needs AppUtils.previewBitmap and selectedFrame set beforehand, and a retaken
 * photo arrives through onActivityResult.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Environment;
import android.view.Window;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

/**
 * Frame editor: the photo under the chosen frame, with a text that can be styled and dragged.
 * frameLayout holds the composed picture that is saved or handed to ThirdActivity.
 */
public class SecondActivity extends Activity {

	/**
	 * Static, so code outside this activity can reach the overlay. It points at the view of the
	 * most recently created instance.
	 */
	public static ImageView overlayImage;
	/**
	 * Static, so the chosen text colour carries over to later instances of this activity.
	 */
	public static int textColor = Color.RED;

	private ImageView photoView;
	RelativeLayout frameLayout;
	ImageView frameView;
	EditText topText;
	TextView bottomText;
	String text = "";
	int offsetX, offsetY;
	/**
	 * Each show method stores a fresh dialog here, replacing any earlier one.
	 */
	Dialog frameDialog, textDialog, fontDialog, sizeDialog, photoDialog;

	/**
	 * Parallel to fontTypefaces: fontIndex selects from both, so the two must keep the same length
	 * and order.
	 */
	String[] fontNames = { "Default", "Sans Serif", "Serif", "Monospace", "Bold" };
	List<Typeface> fontTypefaces = Arrays.asList(Typeface.DEFAULT, Typeface.SANS_SERIF,
			Typeface.SERIF, Typeface.MONOSPACE, Typeface.DEFAULT_BOLD);
	/**
	 * Sizes are kept as strings for the list rows and parsed with Float.parseFloat when applied.
	 */
	String[] fontSizes = { "16", "20", "24", "30", "36", "44", "52" };
	int fontIndex = 0;
	/**
	 * Index 2 picks "24" as the starting size.
	 */
	int sizeIndex = 2;

	final void showFrameOptions() {
		try {
			frameDialog = new Dialog(SecondActivity.this);
			frameDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			frameDialog.setContentView(R.layout.framedialog);
			frameDialog.show();

			GridView grid = frameDialog.findViewById(R.id.framegrid);
			// The adapter receives this activity twice, as context and as the activity its rows
			// act on.
			grid.setAdapter(new FrameGridAdapter(this, this));
		} catch (Exception e) {

		}
	}

	/**
	 * A new dialog on every call; topText starts from the current text and style.
	 */
	final void showTextOptions() {
		try {
			textDialog = new Dialog(SecondActivity.this);
			textDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			textDialog.setContentView(R.layout.textdialog);
			textDialog.show();

			topText = textDialog.findViewById(R.id.toptext);
			topText.setText(text);
			topText.setTypeface(fontTypefaces.get(fontIndex));
			// TextView.setTextSize(float) reads the number as sp. Example: sizeIndex 2 gives 24sp.
			topText.setTextSize(Float.parseFloat(fontSizes[sizeIndex]));
			topText.setTextColor(textColor);

			textDialog.findViewById(R.id.font).setOnClickListener(new FontListDialogListener(this));
			textDialog.findViewById(R.id.size).setOnClickListener(new FontSizeDialogListener(this));
			textDialog.findViewById(R.id.colour).setOnClickListener(new ColorPickerClickListener(this));
			textDialog.findViewById(R.id.ok).setOnClickListener(new TextConfirmListener(this));
		} catch (Exception e) {

		}
	}

	final void showColorPicker() {
		// Opens at the current textColor, and TextColorCallback receives the chosen colour.
		new ColorPickerDialog(this, textColor, new TextColorCallback(this)).show();
	}

	/**
	 * Writes frameLayout's drawing cache as "<filename><millis>.jpg" in the app folder, as
	 * ThirdActivity.saveDrawing does.
	 */
	final void saveFrame() {
		try {
			// The cache must be enabled before getDrawingCache, or no bitmap is built.
			frameLayout.setDrawingCacheEnabled(true);
			Bitmap bitmap = frameLayout.getDrawingCache();

			File folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath()
					+ "/" + getResources().getString(R.string.foldername));
			if (!folder.exists()) {
				folder.mkdirs();
			}
			// A millisecond timestamp keeps each save from overwriting the last one. Example: name
			// "frame" gives "frame" followed by the millis, then ".jpg".
			File photoFile = new File(folder, getResources().getString(R.string.filename)
					+ String.valueOf(System.currentTimeMillis()) + ".jpg");

			// try-with-resources closes the stream even if compress throws.
			try (FileOutputStream out = new FileOutputStream(photoFile)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			}
			Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Toast.makeText(this, "Cannot save the picture.", Toast.LENGTH_LONG).show();
		} finally {
			// Runs on success and failure alike, so the cache never stays enabled after a save.
			frameLayout.setDrawingCacheEnabled(false);
		}
	}

	/**
	 * Request 2 is the retaken photo in MainActivity.tempPhotoFile; it replaces the photo and its
	 * overlay.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 2 with RESULT_OK is handled, and every other result just reaches
		// super.
		if (resultCode == RESULT_OK && requestCode == 2) {
			try {
				// AppUtils.previewBitmap is replaced too, so other code that reads it sees the
				// retaken photo.
				AppUtils.previewBitmap = BitmapFactory.decodeFile(MainActivity.tempPhotoFile.getAbsolutePath());
				photoView.setImageBitmap(AppUtils.previewBitmap);
				overlayImage.setImageBitmap(AppUtils.previewBitmap);
			} catch (Exception e) {

			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		try {
			setContentView(R.layout.activity_second);

			frameLayout = findViewById(R.id.framelayout);
			photoView = findViewById(R.id.photo);
			frameView = findViewById(R.id.frameview);
			overlayImage = findViewById(R.id.overlay);
			bottomText = findViewById(R.id.bottomtext);

			// Both views show the same bitmap, and onActivityResult keeps them in step.
			photoView.setImageBitmap(AppUtils.previewBitmap);
			overlayImage.setImageBitmap(AppUtils.previewBitmap);
			// AppUtils.selectedFrame must be a valid index into AppUtils.frameResources.
			frameView.setBackgroundResource(AppUtils.frameResources[AppUtils.selectedFrame]);
			bottomText.setTextColor(textColor);
			// Starts bottomText at the same size topText gets, fontSizes[sizeIndex].
			bottomText.setTextSize(Float.parseFloat(fontSizes[sizeIndex]));

			// If anything above throws, the exception is swallowed and none of these listeners are
			// attached.
			photoView.setOnTouchListener(new ImageTouchListener(this));
			bottomText.setOnTouchListener(new DragTouchListener(this));
			findViewById(R.id.frames).setOnClickListener(new ShowFrameOptionsListener(this));
			findViewById(R.id.text).setOnClickListener(new ShowTextOptionsListener(this));
			findViewById(R.id.photobutton).setOnClickListener(new PhotoDialogListener(this));
			findViewById(R.id.save).setOnClickListener(new SaveFrameListener(this));
			findViewById(R.id.next).setOnClickListener(new NextStepListener(this));
		} catch (Exception e) {

		}
	}
}
