/*
 * Pairs a bitmap with a rotation in degrees. From these it derives the matrix and the rotated
 * width and height needed to draw the bitmap turned by that angle.
 */
package com.elrotor.cropimage;

import android.graphics.Bitmap;
import android.graphics.Matrix;

// Represents a bitmap and its rotation
public class RotatableBitmap {
    private int rotation;
    private Bitmap bitmap;

    public RotatableBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        rotation = 0;
    }

    public int getRotation() {
        return rotation;
    }

    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public Matrix getRotationMatrix() {
        Matrix m = new Matrix();
        if (rotation != 0) {
            // Moves the bitmap's center to the origin, rotates it, then moves it to the center of
            // the rotated bounds. For example, a 200x100 bitmap at 90 degrees is translated by
            // (50,100) to fill a 100x200 box.
            m.preTranslate(-(bitmap.getWidth() / 2), -(bitmap.getHeight() / 2));
            m.postRotate(rotation);
            m.postTranslate(getRotatedWidth() / 2, getRotatedHeight() / 2);
        }
        return m;
    }

    public boolean isSideways() {
        // 90, 270 and -90 swap width and height; 0, 180 and any angle below 90 do not.
        return ((rotation / 90) % 2) != 0;
    }

    public int getRotatedHeight() {
        return isSideways() ? bitmap.getWidth() : bitmap.getHeight();
    }

    public int getRotatedWidth() {
        return isSideways() ? bitmap.getHeight() : bitmap.getWidth();
    }
}
