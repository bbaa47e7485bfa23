/*
 * Opens the store URL of the third MainActivity.appEntries entry. The tap does nothing when the
 * list is missing or holds fewer than three entries.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenApp3Listener implements View.OnClickListener {
	final MainActivity activity;

	OpenApp3Listener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			if (MainActivity.appEntries != null && MainActivity.appEntries.size() >= 3) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
						.parse(MainActivity.appEntries.get(2).getUrl())));
			}
		} catch (Exception e) {
		
		}
	}
}
