/*
 * Handles the OK button of the feedback result dialog by finishing FeedbackActivity, which ends
 * the feedback screen.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.DialogInterface;

class FeedbackDialogListener implements DialogInterface.OnClickListener {

    final FeedbackSubmitListener parent;

    FeedbackDialogListener(FeedbackSubmitListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        parent.activity.finish();
    }
}
