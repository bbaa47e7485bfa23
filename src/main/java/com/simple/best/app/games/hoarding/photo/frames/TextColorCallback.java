/*
 * Receives the color picker's result and colors both SecondActivity text views with it.
 */
package com.simple.best.app.games.hoarding.photo.frames;

//handles the color chosen event
class TextColorCallback implements ColorPickerCallback {
	final SecondActivity activity;

	TextColorCallback(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onColorChosen(ColorPickerDialog dialog, int color) {
		// The color is kept in a static field, so it outlives this activity instance.
		SecondActivity.textColor = color;
		activity.topText.setTextColor(color);
		activity.bottomText.setTextColor(color);
	}

	/**
	 * Cancelling leaves the current color unchanged.
	 */
	@Override
	public void onCancelled(ColorPickerDialog dialog) {
	}
}
