/*
 * Opens a store search through a market: URI. If no app handles it, the exception message is
 * logged instead.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class MoreClickListener implements View.OnClickListener {
	final MainActivity activity;

	MoreClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://search?q=ExampleStudio")));
		} catch (Exception e) {
			// Log.i is given the raw message text from the exception.
			Log.i("ExampleDev", e.getMessage());
		}
	}
}
