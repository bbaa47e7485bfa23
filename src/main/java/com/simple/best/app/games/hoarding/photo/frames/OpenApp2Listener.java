/*
 * Opens the store URL of the second MainActivity.appEntries entry. The tap does nothing when the
 * list is missing or holds fewer than two entries.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenApp2Listener implements View.OnClickListener {
	final MainActivity activity;

	OpenApp2Listener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			if (MainActivity.appEntries != null && MainActivity.appEntries.size() >= 2) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(MainActivity.appEntries.get(1).getUrl())));
			}
		} catch (Exception e) {
		
		}
	}
}
