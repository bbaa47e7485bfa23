/*
 * Starts the device camera from MainActivity and asks it to save the shot to the shared
 * MainActivity.tempPhotoFile. If no camera app can take the request, or any other step throws, the
 * tap does nothing.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;

class CameraClickListener implements View.OnClickListener {
	final MainActivity activity;

	CameraClickListener(MainActivity activity) {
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

				// The camera writes the full picture to tempPhotoFile through EXTRA_OUTPUT, and
				// the result comes back to MainActivity under request code 2.
				cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
						imgFileUri);
				cameraIntent.putExtra("return-data", true);

				// Launch the camera to take a photo.
				activity.startActivityForResult(cameraIntent, 2);

			} catch (ActivityNotFoundException e) {

			}

		} catch (Exception e) {
		
		}
	}
}
