/*
 * Turns touches on the hue strip into a hue, updates the saturation/brightness square and the hue
 * cursor, and repaints the new-color swatch.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.view.MotionEvent;
import android.view.View;

class HueTouchListener implements View.OnTouchListener {

    final ColorPickerDialog picker;

    HueTouchListener(ColorPickerDialog picker) {
        this.picker = picker;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_MOVE
                || event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY();
            // Clamps touches above the strip to the top.
            if(y < 0.f) {
                y = 0.f;
            }
            if(y > picker.hueBackground.getMeasuredHeight()) {
                y = picker.hueBackground.getMeasuredHeight() - 0.001f; // to avoid looping from end to start.
            }
            // Hue runs from 360 at the top to 0 at the bottom. For a height of 200, y = 50 gives
            // 360 - 1.8 × 50 = 270.
            float hue = 360.f - 360.f / picker.hueBackground.getMeasuredHeight() * y;
            // Touching the very top wraps hue 360 to 0.
            if(hue == 360.f) hue = 0.f;
            picker.setHue(hue);

            // update view
            picker.satBriView.setHue(picker.getHue());
            picker.positionHueCursor();

            picker.newColor.setBackgroundColor(picker.getColor());

            return true;
        }
        return false;
    }
}
