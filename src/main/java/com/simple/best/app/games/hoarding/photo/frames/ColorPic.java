/*
 * Paints a square that blends two gradients. Its top-left corner is white, its top-right corner is
 * the full-strength hue, and its bottom edge is black. setHue changes only the hue slot and
 * redraws, and each draw rebuilds the shaders from the current size and hue.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The saturation and brightness square of the colour picker: saturation grows left to right and
 * brightness falls top to bottom, for the hue given to setHue.
 */
public class ColorPic extends View {

	final Paint paint = new Paint();
	/**
	 * Hue, saturation and value. Only the hue changes, and saturation and value stay at 1 so the
	 * right edge is always the pure hue.
	 */
	final float[] hsv = { 0.f, 1.f, 1.f };

	public ColorPic(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	void setHue(float hue) {
		hsv[0] = hue;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// Vertical white to black. Under MULTIPLY it darkens every column toward black at the
		// bottom.
		Shader brightness = new LinearGradient(0.f, 0.f, 0.f, getMeasuredHeight(), Color.WHITE, Color.BLACK, Shader.TileMode.CLAMP);
		// Horizontal white to pure hue. Multiplied by the vertical gradient, the top-right pixel
		// gives white times hue, which is the hue, and any bottom pixel gives black.
		Shader saturation = new LinearGradient(0.f, 0.f, getMeasuredWidth(), 0.f, Color.WHITE, Color.HSVToColor(hsv), Shader.TileMode.CLAMP);
		paint.setShader(new ComposeShader(brightness, saturation, PorterDuff.Mode.MULTIPLY));
		canvas.drawRect(0.f, 0.f, getMeasuredWidth(), getMeasuredHeight(), paint);
	}
}
