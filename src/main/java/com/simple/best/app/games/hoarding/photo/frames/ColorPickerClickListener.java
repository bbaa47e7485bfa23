/*
 * Forwards a tap to SecondActivity.showColorPicker and drops any exception it throws, so a failed
 * picker leaves the screen unchanged.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ColorPickerClickListener implements View.OnClickListener {
	final SecondActivity activity;

	ColorPickerClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.showColorPicker();
		} catch (Exception e) {

		}
	}
}
