/*
 * Forwards a tap to SecondActivity.showFrameOptions and drops any exception it throws.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ShowFrameOptionsListener implements View.OnClickListener {
	final SecondActivity activity;

	ShowFrameOptionsListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.showFrameOptions();
		} catch (Exception e) {
			
		}
	}
}
