/*
 * Tells the picker's callback that the dialog was cancelled by back or outside-touch dismissal.
 * Nothing is sent when no callback is set.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.DialogInterface;

class DialogCancelListener implements DialogInterface.OnCancelListener {

    final ColorPickerDialog picker;

    DialogCancelListener(ColorPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        if(picker.listener != null) {
            picker.listener.onCancelled(picker);
        }
    }
}
