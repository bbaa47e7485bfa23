/*
 * Closes MainActivity's exitDialog. The field must already hold a dialog when this runs.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ExitCancelListener implements View.OnClickListener {
	final MainActivity activity;

	ExitCancelListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.exitDialog.dismiss();
	}
}
