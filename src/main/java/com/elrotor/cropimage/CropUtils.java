/*
 * Static bitmap and threading helpers for the crop package. Bitmaps are rotated, or fitted to an
 * exact target size by centering, scaling and center-cropping. Long work runs on a new thread
 * behind a progress dialog, and ProgressTask posts the dialog's dismissal back through the
 * caller's Handler once the work ends.
 */
package com.elrotor.cropimage;

import android.app.Activity;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;
import android.view.Surface;

import java.io.Closeable;

public class CropUtils {
    /**
     * Maps the display's Surface rotation constant to degrees; ROTATION_0 and any unmatched value
     * stay at 0.
     */
    public static int getScreenRotation(Activity act) {
        int degrees = 0;
        switch (act.getWindowManager().getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;

            case Surface.ROTATION_180:
                degrees = 180;
                break;

            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }
        return degrees;
    }

    /**
     * Returns a new filtered bitmap that takes the rotated bounds, so a 100x50 source at 90
     * degrees comes back 50x100; the source is left as it is.
     */
    public static Bitmap rotateBitmap(Bitmap source, float angle) {
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        return Bitmap.createBitmap(source, 0, 0, source.getWidth(), source.getHeight(),
                matrix, true);
    }


    /**
     * Always returns a bitmap of exactly targetWidth by targetHeight. When scaling happens,
     * setScale overwrites the caller's matrix, so its previous contents are ignored.
     */
    public static Bitmap cropBitmap(Matrix matrix,
                                    Bitmap output, int targetWidth, int targetHeight, boolean scaleUp) {
        int deltaX = output.getWidth() - targetWidth;
        int deltaY = output.getHeight() - targetHeight;
        if (!scaleUp && (deltaX < 0 || deltaY < 0)) {
            /*
             * Scaling up is not allowed and the target is larger than the
             * bitmap in at least one direction, so the bitmap is centered on
             * an empty bitmap of the target size.
             */
            Bitmap b2 = Bitmap.createBitmap(targetWidth, targetHeight,
                    Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(b2);

            // Example: an 80x200 bitmap and a 100x100 target give deltaX -20 and deltaY 100, so
            // src is (0,50,80,150), the middle 80x100, and dstX 10 gives dst (10,0,90,100),
            // leaving 10 px empty on each side.
            int deltaXHalf = Math.max(0, deltaX / 2);
            int deltaYHalf = Math.max(0, deltaY / 2);
            Rect src = new Rect(deltaXHalf, deltaYHalf, deltaXHalf
                    + Math.min(targetWidth, output.getWidth()), deltaYHalf
                    + Math.min(targetHeight, output.getHeight()));
            int dstX = (targetWidth - src.width()) / 2;
            int dstY = (targetHeight - src.height()) / 2;
            Rect dst = new Rect(dstX, dstY, targetWidth - dstX, targetHeight
                    - dstY);
            canvas.drawBitmap(output, src, dst, null);

            return b2;
        } else {
            // Scale the bitmap so it covers the target, unless the scale is already between 0.9 and 1
            float bitmapWidth = output.getWidth();
            float bitmapHeight = output.getHeight();
            Matrix scaler;
            // A bitmap that is wider in aspect than the target is matched to the target height and
            // trimmed in width; otherwise it is matched to the width. Example: 400x200 into
            // 100x100 gives scale 0.5, a 200x100 bitmap, extraX 100, and a crop starting at x 50.
            if (bitmapWidth / bitmapHeight > (float) targetWidth / targetHeight) {
                float scale = targetHeight / bitmapHeight;
                // A height of 200 going into 190 gives a scale near 0.95, so scaling is skipped
                // and the crop below trims the 10 extra rows, 5 from the top.
                if (scale < 0.9F || scale > 1.0F) {
                    matrix.setScale(scale, scale);
                } else {
                    matrix = null;
                }
                scaler = matrix;
            } else {
                float scale = targetWidth / bitmapWidth;
                if (scale < 0.9F || scale > 1.0F) {
                    matrix.setScale(scale, scale);
                    scaler = matrix;
                } else {
                    scaler = null;
                }
            }

            Bitmap scaled = scaler != null ? Bitmap.createBitmap(output, 0, 0,
                    output.getWidth(), output.getHeight(), scaler, true) : output;
            int extraX = Math.max(0, scaled.getWidth() - targetWidth);
            int extraY = Math.max(0, scaled.getHeight() - targetHeight);
            Bitmap result = Bitmap.createBitmap(scaled, extraX / 2,
                    extraY / 2, targetWidth, targetHeight);
            if (scaled != output) {
                scaled.recycle();
            }
            return result;
        }
    }

    /**
     * The dialog is indeterminate and not cancelable, with cropHost as its context. The work runs
     * on a new thread, and the dismissal comes back through progressHandler.
     */
    public static void runWithProgress(final CropHost cropHost, String title, String message, final Runnable work, Handler progressHandler) {
        ProgressDialog progressDialog = ProgressDialog.show(cropHost, title, message, true, false);
        new Thread(new ProgressTask(cropHost, work, progressDialog, progressHandler)).start();
    }

    /**
     * Null is ignored, and any Throwable from close is swallowed.
     */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Throwable t) {
                // do nothing
            }
        }
    }
}
