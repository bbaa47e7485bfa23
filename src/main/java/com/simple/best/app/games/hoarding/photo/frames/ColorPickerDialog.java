/*
 * Shows an HSV color picker built from a hue strip and a saturation/brightness square. The
 * selected color lives in one float array. The hue and saturation/brightness touch listeners write
 * into it, move the cursors and repaint the new-color swatch. The OK, cancel and back handlers
 * then report the result to the callback. Cursor placement needs measured view sizes, so the first
 * placement waits for LayoutReadyListener after layout.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ColorPickerDialog {
    final AlertDialog dialog;
    final ColorPickerCallback listener;

    /**
     * The HSV state: index 0 is hue in degrees from 0 to 360, and indices 1 and 2 are saturation
     * and brightness from 0 to 1. getColor converts it back to an int color.
     */
    final float[] hsvMutable = new float[3];

    final View oldColor, newColor;
    final View hueBackground;
    final ColorPic satBriView;
    final ImageView hueCursor;
    final ImageView briSatCursor;
    final ViewGroup parent;

    public ColorPickerDialog(Context context, int color, ColorPickerCallback listener) {
        this.listener = listener;
        // Seeds the HSV state from the starting color, so the cursors open at that color.
        Color.colorToHSV(color, hsvMutable);

        final View view = LayoutInflater.from(context).inflate(R.layout.ambilwarna_dialog, null);
        hueBackground = view.findViewById(R.id.ambilwarna_viewHue);
        satBriView = view.findViewById(R.id.ambilwarna_viewSatBri);
        hueCursor = view.findViewById(R.id.ambilwarna_cursor);
        oldColor = view.findViewById(R.id.ambilwarna_warnaLama);
        newColor = view.findViewById(R.id.ambilwarna_warnaBaru);
        briSatCursor = view.findViewById(R.id.ambilwarna_target);
        parent = view.findViewById(R.id.ambilwarna_viewContainer);

        satBriView.setHue(getHue());
        oldColor.setBackgroundColor(color);
        // Both swatches start at the starting color. Only the new swatch is repainted by the touch
        // listeners, so the old one keeps showing the starting color.
        newColor.setBackgroundColor(color);

        hueBackground.setOnTouchListener(new HueTouchListener(this));

        satBriView.setOnTouchListener(new SatBriTouchListener(this));

        dialog = new AlertDialog.Builder(context)
                .setPositiveButton(android.R.string.ok, new DialogPositiveListener(this))
                .setNegativeButton(android.R.string.cancel, new DialogNegativeListener(this))
                .setOnCancelListener(new DialogCancelListener(this))
                .create();
        // Sets the view with zero spacing, so the dialog adds no padding around the layout.
        dialog.setView(view, 0, 0, 0, 0);

        // Measured sizes are zero until the first layout pass, so cursor positioning is deferred
        // to the listener.
        view.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this, view));
    }

    final void setHue(float hue) {
        hsvMutable[0] = hue;
    }

    final void setSaturation(float saturation) {
        hsvMutable[1] = saturation;
    }

    final void setBrightness(float brightness) {
        hsvMutable[2] = brightness;
    }
    final int getColor() {
        return Color.HSVToColor(hsvMutable);
    }

    final float getHue() {
        return hsvMutable[0];
    }

    private float getSaturation() {
        return hsvMutable[1];
    }

    private float getBrightness() {
        return hsvMutable[2];
    }

    protected void positionHueCursor() {
        // This is the inverse of the hue mapping in HueTouchListener. For a height of 200 and a
        // hue of 270, y is 200 - 150 = 50.
        float y = hueBackground.getMeasuredHeight() - getHue() * hueBackground.getMeasuredHeight() / 360.f;
        // Hue 0 would map to the bottom edge, so it is drawn at the top instead, matching the wrap
        // from 360 to 0.
        if(y == hueBackground.getMeasuredHeight()) {
            y = 0.f;
        }
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) hueCursor.getLayoutParams();
        // Centres the cursor horizontally on the strip's left edge, measured relative to the
        // parent's padding.
        layoutParams.leftMargin = (int) (hueBackground.getLeft() - Math.floor(hueCursor.getMeasuredWidth() / 2) - parent.getPaddingLeft());
        layoutParams.topMargin = (int) (y + hueBackground.getTop() - Math.floor(hueCursor.getMeasuredHeight() / 2) - parent.getPaddingTop());
        hueCursor.setLayoutParams(layoutParams);
    }

    protected void positionSatBriTarget() {
        // For a width of 300 and saturation 0.5, x is 150. For a height of 200 and brightness
        // 0.75, y is 0.25 × 200 = 50.
        float x = getSaturation() * satBriView.getMeasuredWidth();
        float y = (1.f - getBrightness()) * satBriView.getMeasuredHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) briSatCursor.getLayoutParams();
        // Subtracting half the cursor's size centres it on the point (x, y).
        layoutParams.leftMargin = (int) (satBriView.getLeft() + x - Math.floor(briSatCursor.getMeasuredWidth() / 2) - parent.getPaddingLeft());
        layoutParams.topMargin = (int) (satBriView.getTop() + y - Math.floor(briSatCursor.getMeasuredHeight() / 2) - parent.getPaddingTop());
        briSatCursor.setLayoutParams(layoutParams);
    }

    public void show() {
        dialog.show();
    }
}
