/*
 * Starts the camera from SecondActivity, writing to the shared MainActivity.tempPhotoFile, then
 * closes the activity's photo dialog. The result returns to SecondActivity with request code 2.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

class SecondCameraClickListener implements View.OnClickListener {
	final SecondActivity activity;

	SecondCameraClickListener(SecondActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		try {
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			try {
				Uri imgFileUri = null;

				if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
					imgFileUri = Uri.fromFile(MainActivity.tempPhotoFile);
				} else {
					try {
						imgFileUri = Uri.fromFile(MainActivity.tempPhotoFile);
					} catch (Exception e) {

					}
				}

				// EXTRA_OUTPUT makes the camera save the full picture to tempPhotoFile rather than
				// returning it only in the intent.
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						imgFileUri);
				cameraIntent.putExtra("return-data", true);

				activity.startActivityForResult(cameraIntent, 2);

			} catch (ActivityNotFoundException e) {

			}
			// This runs even when no camera app exists, because that case is caught just above.
			// Any other failure skips it.
			activity.photoDialog.dismiss();
		} catch (Exception e) {
			
		}
	}
}
