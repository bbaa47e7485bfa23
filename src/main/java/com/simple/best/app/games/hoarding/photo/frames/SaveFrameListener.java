/*
 * Forwards a tap to SecondActivity.saveFrame and drops any exception it throws.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class SaveFrameListener implements View.OnClickListener {
	final SecondActivity activity;

	SaveFrameListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.saveFrame();
		} catch (Exception e) {
		
		}
	}
}
