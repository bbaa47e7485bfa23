/*
 * Cancels the crop: a click sets RESULT_CANCELED on the CropImage and finishes it without writing
 * the image file.
 */
package com.elrotor.cropimage;

import android.app.Activity;
import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CropImage activity;

    CancelClickListener(CropImage activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
