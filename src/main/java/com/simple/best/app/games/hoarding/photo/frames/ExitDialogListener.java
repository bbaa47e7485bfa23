/*
 * Handles the exit button by dismissing MainActivity's exit dialog and then finishing the
 * activity.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;

class ExitDialogListener implements View.OnClickListener {

    final MainActivity activity;

    ExitDialogListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.exitDialog.dismiss();
        activity.finish();
    }
}
