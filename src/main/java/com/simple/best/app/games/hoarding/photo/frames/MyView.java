/*
 * Records finger strokes in path, draws the stroke in progress live, and copies it into bitmap on
 * finger-up through applyChanges. Brush effects come from the applyOption methods, which all go
 * through setBrush, so at most one mask filter or shader is active at a time. init must run before
 * the first draw or touch, because paint is created there. shareImage saves the parent view's
 * drawing cache rather than this view's bitmap.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.LinearGradient;
import android.graphics.MaskFilter;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.net.Uri;
import android.os.Environment;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Drawing layer of ThirdActivity: finger strokes are drawn with the current brush into the view's
 * own bitmap, which lies over the picture inside the parent frame.
 */
public class MyView extends View {

	/**
	 * Ends on the colour it starts with, so the mirrored and swept gradients have no seam.
	 */
	private static final int[] RAINBOW = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

	/**
	 * Null until init is called.
	 */
	Paint paint;
	/**
	 * Replaced on every size change, so strokes drawn before a resize are lost.
	 */
	Bitmap bitmap;
	private Canvas canvas;
	private final Path path = new Path();
	private float lastX, lastY;

	public MyView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	final void init() {
		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setColor(Color.RED);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeJoin(Paint.Join.ROUND);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeWidth(12);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Matches the view size, so touch coordinates map one to one onto bitmap pixels.
		bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
	}

	@Override
	protected void onDraw(Canvas c) {
		c.drawBitmap(bitmap, 0, 0, null);
		// The unfinished stroke is drawn on top of the committed bitmap on each frame.
		c.drawPath(path, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			path.reset();
			path.moveTo(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			// Curves to the midpoint of the last two touches, using the last touch as the control
			// point. Example: last (0,0), now (10,20) ends the segment at (5,10).
			path.quadTo(lastX, lastY, (x + lastX) / 2, (y + lastY) / 2);
			break;
		case MotionEvent.ACTION_UP:
			path.lineTo(x, y);
			// Finger-up commits the stroke to the bitmap.
			applyChanges();
			break;
		}
		lastX = x;
		lastY = y;
		invalidate();
		return true;
	}

	/** Draws the stroke in progress into the bitmap and starts a new one. */
	final void applyChanges() {
		// Draws with whatever brush is current now, so changing effects mid-stroke affects the
		// whole stroke.
		canvas.drawPath(path, paint);
		path.reset();
		invalidate();
	}

	/** Back to the plain brush. */
	final void clearSelection() {
		paint.setMaskFilter(null);
		paint.setShader(null);
	}

	private void setBrush(boolean on, MaskFilter mask, Shader shader) {
		// Clearing first means turning an effect off returns the plain brush, and turning one on
		// drops any previous mask or shader.
		clearSelection();
		if (on) {
			paint.setMaskFilter(mask);
			paint.setShader(shader);
		}
	}

	final void applyOptionZero(boolean on) {
		setBrush(on, new BlurMaskFilter(12, BlurMaskFilter.Blur.NORMAL), null);
	}

	final void applyOptionOne(boolean on) {
		setBrush(on, new BlurMaskFilter(12, BlurMaskFilter.Blur.SOLID), null);
	}

	final void applyOptionTwo(boolean on) {
		setBrush(on, new BlurMaskFilter(12, BlurMaskFilter.Blur.OUTER), null);
	}

	final void applyOptionThree(boolean on) {
		setBrush(on, new BlurMaskFilter(12, BlurMaskFilter.Blur.INNER), null);
	}

	final void applyOptionFive(boolean on) {
		// The gradient repeats in mirrored form every 200 pixels along the diagonal.
		setBrush(on, null, new LinearGradient(0, 0, 200, 200, RAINBOW, null, Shader.TileMode.MIRROR));
	}

	final void applyOptionSix(boolean on) {
		// The centre is taken from the size at call time, so before layout the sweep is centred at
		// (0,0).
		setBrush(on, null, new SweepGradient(getWidth() / 2f, getHeight() / 2f, RAINBOW, null));
	}

	final void applyOptionSeven(boolean on) {
		setBrush(on, new EmbossMaskFilter(new float[] {1, 1, 1}, 0.4f, 6, 3.5f), null);
	}

	final void applyOptionEight(boolean on) {
		setBrush(on, new EmbossMaskFilter(new float[] {-1, -1, 0.5f}, 0.8f, 15, 6), null);
	}

	/**
	 * Writes the parent frame (picture plus drawing) to <foldername>/temp/ and offers it to
	 * share targets.
	 */
	final void shareImage() {
		try {
			// Saves the whole parent, picture plus drawing, not just this view's bitmap.
			View frame = (View) getParent();
			frame.setDrawingCacheEnabled(true);
			File folder = new File(Environment.getExternalStorageDirectory(),
					getContext().getString(R.string.foldername) + "/temp");
			folder.mkdirs();
			// A fixed file name, so each share overwrites the previous one.
			File file = new File(folder, getContext().getString(R.string.filename) + ".jpg");
			FileOutputStream out = new FileOutputStream(file);
			frame.getDrawingCache().compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
			frame.setDrawingCacheEnabled(false);

			Intent share = new Intent(Intent.ACTION_SEND);
			share.setType("image/jpeg");
			share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
			getContext().startActivity(Intent.createChooser(share, "Share Image"));
		} catch (Exception e) {

		}
	}
}
