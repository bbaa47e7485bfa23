/*
 * Opens a new untitled dialog listing fonts through TitleListAdapter and stores it in
 * activity.fontDialog. FontItemClickListener uses that field to close it.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ListView;

class FontListDialogListener implements View.OnClickListener {
	final SecondActivity activity;

	FontListDialogListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// A new dialog replaces the field on each tap, so the item listener always closes the
			// latest one.
			activity.fontDialog = new Dialog(activity);
			activity.fontDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.fontDialog.setContentView(R.layout.fontsdialoglayout);
			activity.fontDialog.show();

			final ListView list = activity.fontDialog
					.findViewById(R.id.fontslist);
			list.setAdapter(new TitleListAdapter(activity));

			// The listener gets this object so it can reach the activity through the listener's
			// activity field.
			list.setOnItemClickListener(new FontItemClickListener(this));
		} catch (Exception e) {
		
		}
	}
}
