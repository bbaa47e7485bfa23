/*
 * Displays the bitmap through matrix and keeps the crop box in rotated-bitmap pixels, which
 * CropImage.saveOutput reads directly. setImage must be called before layout, because
 * onSizeChanged and onDraw use image. onSizeChanged builds matrix, and onTouchEvent inverts it to
 * bring each touch back into bitmap pixels. A touch-down picks the nearest box corner and chooses
 * between resize, move or nothing, and the moves that follow act on that choice.
 */
package com.elrotor.cropimage;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Shows the bitmap fitted and centred with the crop box over it. The box is kept in bitmap
 * pixels; a drag inside it moves it, a drag near a corner resizes it about the opposite corner.
 */
public class CropView extends View {
    /**
     * Maps rotated-bitmap pixels to view pixels. It is rebuilt on every size change, and
     * onTouchEvent inverts it.
     */
    final Matrix matrix = new Matrix();
    /**
     * Edges are in rotated-bitmap pixels, not view pixels, so the box keeps its place when the
     * view is resized.
     */
    final RectF box = new RectF();
    private final Paint paint = new Paint();
    private RotatableBitmap image;
    private int aspectX;
    private int aspectY;
    /**
     * Set at touch-down when the touch is inside the box and not near a corner.
     */
    private boolean moving;
    /**
     * lastX and lastY are the previous touch in bitmap pixels. anchorX and anchorY are the fixed
     * corner opposite the one grabbed, and dirX and dirY are -1, 0 or 1 toward the grabbed corner.
     */
    private float lastX, lastY, anchorX, anchorY, dirX, dirY;

    public CropView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
    }

    /**
     * Starts with the largest aspectX:aspectY box that fits the bitmap, centred.
     */
    void setImage(RotatableBitmap image, int aspectX, int aspectY) {
        this.image = image;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        float w = image.getRotatedWidth();
        float h = image.getRotatedHeight();
        // Example: a 600x600 bitmap at 2:3 gives boxWidth = min(600, 600*2/3 = 400) = 400 and
        // boxHeight = 600, so the box is (100,0)-(500,600).
        float boxWidth = Math.min(w, h * aspectX / aspectY);
        float boxHeight = boxWidth * aspectY / aspectX;
        box.set((w - boxWidth) / 2, (h - boxHeight) / 2, (w + boxWidth) / 2, (h + boxHeight) / 2);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The smaller ratio fits the whole rotated bitmap inside the view without cropping.
        float scale = Math.min((float) w / image.getRotatedWidth(), (float) h / image.getRotatedHeight());
        matrix.set(image.getRotationMatrix());
        matrix.postScale(scale, scale);
        // Centres the scaled bitmap by splitting the spare width and height evenly on both sides.
        matrix.postTranslate((w - image.getRotatedWidth() * scale) / 2, (h - image.getRotatedHeight() * scale) / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawBitmap(image.getBitmap(), matrix, null);
        RectF shown = new RectF();
        // The box is mapped to view pixels only for drawing, and the stored box stays in bitmap
        // pixels.
        matrix.mapRect(shown, box);
        canvas.drawRect(shown, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The touch point in bitmap pixels
        float[] p = {event.getX(), event.getY()};
        Matrix inverse = new Matrix();
        matrix.invert(inverse);
        inverse.mapPoints(p);
        float w = image.getRotatedWidth();
        float h = image.getRotatedHeight();
        // 32dp converted to bitmap pixels. It is the grab distance for corners and also the
        // smallest width a resize allows.
        float slop = inverse.mapRadius(32 * getResources().getDisplayMetrics().density);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Picks the box corner on the same side of the centre as the touch, on each axis.
            float cornerX = p[0] < box.centerX() ? box.left : box.right;
            float cornerY = p[1] < box.centerY() ? box.top : box.bottom;
            // Reflects the chosen corner through the box, giving the opposite corner, which stays
            // fixed while resizing.
            anchorX = box.left + box.right - cornerX;
            anchorY = box.top + box.bottom - cornerY;
            boolean resizing = Math.hypot(p[0] - cornerX, p[1] - cornerY) < slop;
            // Example: grabbing corner (500,600) of box (100,0)-(500,600) sets anchor (100,0) and
            // dirX = dirY = 1.
            dirX = resizing ? Math.signum(cornerX - anchorX) : 0;
            dirY = resizing ? Math.signum(cornerY - anchorY) : 0;
            // A touch that is neither near a corner nor inside the box sets no mode, so the moves
            // that follow do nothing.
            moving = !resizing && box.contains(p[0], p[1]);
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (moving) {
                box.offset(p[0] - lastX, p[1] - lastY);
                // Shifts the box back inside the bitmap. Example: with w = 600 and the right edge
                // at 650, dx = max(-left, min(0, -50)) = -50.
                box.offset(Math.max(-box.left, Math.min(0, w - box.right)),
                        Math.max(-box.top, Math.min(0, h - box.bottom)));
            } else if (dirX != 0) {
                // The width follows the farther of the two drags, limited by the bitmap's edges
                float maxWidth = Math.min(dirX < 0 ? anchorX : w - anchorX,
                        (dirY < 0 ? anchorY : h - anchorY) * aspectX / aspectY);
                // Example: anchor (100,0), 2:3, touch (300,300): max(200, 300*2/3 = 200) = 200, so
                // the box becomes (100,0)-(300,300).
                float width = Math.max(dirX * (p[0] - anchorX), dirY * (p[1] - anchorY) * aspectX / aspectY);
                // The lower bound of slop keeps width positive, so the box never collapses or
                // flips past the anchor.
                width = Math.min(Math.max(width, slop), maxWidth);
                box.set(anchorX, anchorY, anchorX + dirX * width, anchorY + dirY * width * aspectY / aspectX);
                // With a negative direction the new edge lies before the anchor, and sort swaps
                // the edges back into order.
                box.sort();
            }
            invalidate();
        }
        // Saved on every event, touch-down included, so the first move of a drag is measured from
        // the touch-down point.
        lastX = p[0];
        lastY = p[1];
        // Returning true keeps this view receiving the rest of the gesture.
        return true;
    }
}
