/*
 * Deletes the gallery image at the selected position. It removes the file, drops its name from the
 * list and refreshes the adapter, and it closes the gallery when no images remain.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

import java.io.File;

class DeleteImageListener implements View.OnClickListener {

    final GalleryActivity activity;

    DeleteImageListener(GalleryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            // Builds the path from the folder and the name at the position that
            // GallerySelectionListener last recorded.
            File file = new File(activity.folder.getAbsolutePath() + "/" + activity.imageNames.get(activity.position));
            file.delete();
            activity.imageNames.remove(activity.position);
            activity.adapter.notifyDataSetChanged();
            // Closing the gallery once the list is empty leaves it with no items to show.
            if (activity.imageNames.size() <= 0) {
                activity.finish();
            }
        } catch (Exception e) {
        }

    }

}
