/*
 * Handles the feedback submit button. It copies the email, name and feedback text into static
 * AppUtils fields. If the network is available it starts FeedbackTask; otherwise it shows a prompt
 * to check the connection.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.AlertDialog;
import android.view.View;

class FeedbackSubmitListener implements View.OnClickListener {

    final FeedbackActivity activity;

    FeedbackSubmitListener(FeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        try {
            AppUtils.userEmail = activity.emailInput.getText().toString();
            AppUtils.userName = activity.nameInput.getText().toString();
            AppUtils.feedbackText = activity.feedbackInput.getText().toString();


            String message;
            if (AppUtils.isNetworkAvailable(activity)) {
                FeedbackTask postTask = new FeedbackTask();
                postTask.execute(new String[]{""});
                // The thank-you message appears as soon as the task starts, not when it finishes.
                message = "Thank you for giving your valuable feedback.";
            } else {
                message = "Check your internet connection.";
            }
            // Either way, pressing OK finishes the activity through FeedbackDialogListener.
            activity.dialogBuilder = new AlertDialog.Builder(activity);
            activity.dialogBuilder.setTitle(message);
            activity.dialogBuilder.setPositiveButton("OK", new FeedbackDialogListener(this));
            AlertDialog dialog = activity.dialogBuilder.create();
            dialog.show();
        } catch (Exception e) {
        }
    }
}
