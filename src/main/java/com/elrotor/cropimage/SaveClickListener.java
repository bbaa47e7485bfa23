/*
 * On click it passes itself as the Runnable to CropUtils.runWithProgress with the activity's
 * main-looper handler. Its run calls CropImage.saveOutput, which writes the file and finishes the
 * activity.
 */
package com.elrotor.cropimage;

import android.view.View;

/**
 * Saves the crop on a worker thread behind a progress dialog.
 */
class SaveClickListener implements View.OnClickListener, Runnable {
    final CropImage activity;

    SaveClickListener(CropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CropUtils.runWithProgress(activity, null, "Saving image...", this, activity.handler);
    }

    @Override
    public void run() {
        activity.saveOutput();
    }
}
