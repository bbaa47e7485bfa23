/*
 * On click it shares one saved picture: it builds the file from GalleryActivity's folder and the
 * name at imageNames[position], then offers it as image/jpeg through a chooser. Any failure,
 * including a position out of range, is swallowed.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

class ShareClickListener implements View.OnClickListener {

    final GalleryActivity activity;

    ShareClickListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // The path is built by joining the folder and the name with "/", and the file is not
            // checked for existence.
            File file = new File(activity.folder.getAbsolutePath() + "/" + activity.imageNames.get(activity.position));
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/jpeg");
            // Uri.fromFile gives a file: scheme URI of the absolute path.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            activity.startActivity(Intent.createChooser(share, "Share Image"));
        } catch (Exception e) {
        }
    }

}
