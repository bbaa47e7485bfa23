/*
 * Opens a title-less dialog with the photodialog layout and attaches SecondCameraClickListener to
 * its camera button. Each click creates a new dialog and overwrites SecondActivity.photoDialog,
 * and any exception is swallowed.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.Dialog;
import android.view.View;
import android.view.Window;

class PhotoDialogListener implements View.OnClickListener {
	final SecondActivity activity;

	PhotoDialogListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// The camera button dismisses the dialog through photoDialog.
			activity.photoDialog = new Dialog(activity);
			activity.photoDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			activity.photoDialog.setContentView(R.layout.photodialog);
			activity.photoDialog.show();

			// The listener is attached after show, because the dialog's views only exist once its
			// content view is set.
			activity.photoDialog.findViewById(R.id.camera).setOnClickListener(
					new SecondCameraClickListener(activity));
		} catch (Exception e) {

		}
	}
}
