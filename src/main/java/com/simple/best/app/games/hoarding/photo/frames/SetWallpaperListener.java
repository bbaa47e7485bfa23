/*
 * Sets the selected gallery image as the device wallpaper, decoding it downsampled for the screen
 * size.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import java.io.IOException;

class SetWallpaperListener implements View.OnClickListener {

    final GalleryActivity activity;

    SetWallpaperListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {

            // Get the dimensions of the bitmap
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // The first pass reads only the image dimensions, which calculateInSampleSize needs
            // before the full decode.
            bmOptions.inJustDecodeBounds = true;

            BitmapFactory.decodeFile(activity.folder.getAbsolutePath() + "/" + activity.imageNames.get(activity.position), bmOptions);
            // The sample size comes from GalleryActivity's calculation against MainActivity's
            // screen dimensions.
            bmOptions.inSampleSize = activity.calculateInSampleSize(bmOptions, MainActivity.screenWidth, MainActivity.screenHeight);
            // The second pass decodes the pixels at that reduced size.
            bmOptions.inJustDecodeBounds = false;
            // Decode the image file into a Bitmap sized to fill the view
            Bitmap bitmap = BitmapFactory.decodeFile(activity.folder.getAbsolutePath() + "/" + activity.imageNames.get(activity.position), bmOptions);

            WallpaperManager wallManager = WallpaperManager.getInstance(activity);
            try {
                // Only an IOException here shows the failure toast. Failures elsewhere, such as a
                // missing file or position, are logged by the outer catch with no message to the
                // user.
                wallManager.setBitmap(bitmap);
                Toast.makeText(activity, "Successfully set as a wallpaper.", Toast.LENGTH_LONG).show();
            } catch (IOException e) {
                Log.e("setwallpapererror", "Cannot set image as wallpaper", e);
                Toast.makeText(activity, "Cannot set image as wallpaper.", Toast.LENGTH_LONG).show();
            }

        } catch (Exception e) {
            Log.e("setwallpapererror1", "Cannot set image as wallpaper", e);
        }
    }

}
