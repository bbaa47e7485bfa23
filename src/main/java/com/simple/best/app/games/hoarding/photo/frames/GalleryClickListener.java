/*
 * Opens the system picker for any image type with startActivityForResult. If launching throws, for
 * example because no app handles the pick intent, the click does nothing.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.view.View;

class GalleryClickListener implements View.OnClickListener {
	final MainActivity activity;

	GalleryClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			// Request code 1: the result is copied into the temp file and cropped.
			Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
			photoPickerIntent.setType("image/*");
			activity.startActivityForResult(photoPickerIntent, 1);
		} catch (Exception e) {

		}
	}
}
