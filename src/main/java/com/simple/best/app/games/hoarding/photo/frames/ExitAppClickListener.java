package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * Opens the URL of the exitAppEntries entry at a position fixed at bind time. The list must still
 * hold that index when the row is clicked.
 */
class ExitAppClickListener implements View.OnClickListener {
	final ExitAppsAdapter adapter;
	final int position;

	ExitAppClickListener(ExitAppsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
				.parse(MainActivity.exitAppEntries.get(position).getUrl())));

	}
}
