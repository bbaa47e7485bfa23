/*
 * Opens FeedbackActivity from MainActivity. Any failure to start it is swallowed, and the tap then
 * does nothing.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.view.View;

class FeedbackButtonListener implements View.OnClickListener {
	final MainActivity activity;

	FeedbackButtonListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			activity.startActivity(new Intent(activity, FeedbackActivity.class));
		} catch (Exception e) {
		
		}
	}
}
