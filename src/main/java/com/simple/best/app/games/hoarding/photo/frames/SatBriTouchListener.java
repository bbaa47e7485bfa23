/*
 * Turns touches in the square into saturation and brightness, moves the target cursor and repaints
 * the new-color swatch.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.MotionEvent;
import android.view.View;

/**
 * {@link android.view.View.OnTouchListener} for saturation and brightness.
 */
class SatBriTouchListener implements View.OnTouchListener {

    final ColorPickerDialog picker;

    SatBriTouchListener(ColorPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_UP) {
            float x = event.getX();
            float y = event.getY();
            // Clamps the touch to the square, so saturation and brightness stay within 0 to 1.
            if(x < 0.f) {
                x = 0.f;
            }
            if(x > picker.satBriView.getMeasuredWidth()) {
                x = picker.satBriView.getMeasuredWidth();
            }
            if(y < 0.f) {
                y = 0.f;
            }
            if(y > picker.satBriView.getMeasuredHeight()) {
                y = picker.satBriView.getMeasuredHeight();
            }
            // For a width of 300, x = 150 gives saturation 0.5. For a height of 200, y = 50 gives
            // brightness 1 - 0.25 = 0.75.
            float sat = 1.f / picker.satBriView.getMeasuredWidth() * x;
            float bri = 1.f - 1.f / picker.satBriView.getMeasuredHeight() * y;
            picker.setSaturation(sat);
            picker.setBrightness(bri);
            picker.positionSatBriTarget();
            picker.newColor.setBackgroundColor(picker.getColor());
            return true;
        }
        return false;
    }
}
