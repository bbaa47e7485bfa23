package com.simple.best.app.games.hoarding.photo.frames;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Keeps references to a row's icon and name views while ExitAppsAdapter fills that row.
 */
public class ExitAppViewHolder {
	final MainActivity activity;

	public ExitAppViewHolder(MainActivity activity) {
		this.activity = activity;
	}

	ImageView icon;
	TextView name;
}
