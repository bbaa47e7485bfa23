/*
 * Receives the result of a ColorPickerDialog: a cancellation, or the chosen color when OK is
 * pressed.
 */
package com.simple.best.app.games.hoarding.photo.frames;

public interface ColorPickerCallback {
    void onCancelled(ColorPickerDialog dialog);
    void onColorChosen(ColorPickerDialog dialog, int color);
}
