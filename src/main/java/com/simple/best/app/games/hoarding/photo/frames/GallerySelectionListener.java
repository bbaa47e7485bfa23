/*
 * Records the gallery's selected position in GalleryActivity. DeleteImageListener and
 * SetWallpaperListener use that position to choose their target image.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;
import android.widget.AdapterView;

class GallerySelectionListener implements AdapterView.OnItemSelectedListener {

    final GalleryActivity activity;

    GallerySelectionListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {
        activity.position = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
