/*
 * On the OK button, hands the picker's current HSV selection, converted to an int color, to the
 * callback. Nothing is sent when no callback is set.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.DialogInterface;

class DialogPositiveListener implements DialogInterface.OnClickListener {

    final ColorPickerDialog picker;

    DialogPositiveListener(ColorPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if(picker.listener != null) {
            picker.listener.onColorChosen(picker, picker.getColor());
        }
    }
}
