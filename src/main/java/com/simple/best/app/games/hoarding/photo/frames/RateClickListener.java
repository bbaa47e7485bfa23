/*
 * Opens a market: URI built from this app's own package name, so it points at the listing of
 * whichever package is installed. A failure to launch is caught and its message logged at info
 * level.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

class RateClickListener implements View.OnClickListener {
	final MainActivity activity;

	RateClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {

		try {
			// Opens this app's details page in the store.
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
		} catch (Exception e) {
			Log.i("ExampleDev", e.getMessage());
		}
	}
}
