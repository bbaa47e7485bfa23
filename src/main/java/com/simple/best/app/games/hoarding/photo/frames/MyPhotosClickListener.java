/*
 * On click it calls MainActivity.showAdThenGallery, and any exception from it is swallowed, so a
 * failed click has no visible effect.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class MyPhotosClickListener implements View.OnClickListener {

    final MainActivity activity;

    MyPhotosClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            activity.showAdThenGallery();
        } catch (Exception e) {
        }
    }
}
