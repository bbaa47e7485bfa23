/*
 * Forwards a tap to SecondActivity.showTextOptions and drops any exception it throws.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ShowTextOptionsListener implements View.OnClickListener {
	final SecondActivity activity;

	ShowTextOptionsListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.showTextOptions();
		} catch (Exception e) {
			
		}
	}
}
