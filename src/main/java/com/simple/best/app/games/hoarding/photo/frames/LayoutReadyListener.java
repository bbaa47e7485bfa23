/*
 * One-shot layout callback. After the dialog's first layout, when sizes are measured, it places
 * both picker cursors.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.View;
import android.view.ViewTreeObserver;

class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final ColorPickerDialog picker;
    final View view;

    LayoutReadyListener(ColorPickerDialog picker, View view) {
        this.picker = picker;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        picker.positionHueCursor();
        picker.positionSatBriTarget();
        // Removing itself matters because setLayoutParams in the positioning calls triggers
        // further layouts, which would otherwise run this again.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
