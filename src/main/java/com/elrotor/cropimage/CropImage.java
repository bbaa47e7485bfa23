/*
 * Crop screen. onCreate reads the path, scale flag and aspect extras, decodes the file and hands
 * the bitmap and aspect to CropView, which owns the crop box. The save button leads to saveOutput
 * through SaveClickListener. saveOutput cuts the box out of the bitmap, trims it to the aspect,
 * overwrites the source file as JPEG and returns the path with RESULT_OK. The discard button
 * returns RESULT_CANCELED.
 */
package com.elrotor.cropimage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.simple.best.app.games.hoarding.photo.frames.R;

import java.io.FileOutputStream;

/**
 * Crops the image at "image-path" to aspectX:aspectY and writes the crop back to the same path.
 */
public class CropImage extends CropHost {
    /**
     * Bound to the main looper and passed to CropUtils.runWithProgress by SaveClickListener.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    RotatableBitmap rotatableBitmap;
    CropView cropView;
    String imagePath;
    boolean scale;
    int aspectX;
    int aspectY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimage);
        Bundle extras = getIntent().getExtras();
        // The launching intent must carry extras, because getExtras returns null otherwise and
        // this line throws.
        imagePath = extras.getString("image-path");
        scale = extras.getBoolean("scale");
        aspectX = extras.getInt("aspectX");
        aspectY = extras.getInt("aspectY");
        // BitmapFactory.decodeFile returns null for a missing or unreadable file, so the path must
        // point at a decodable image.
        rotatableBitmap = new RotatableBitmap(BitmapFactory.decodeFile(imagePath));
        cropView = findViewById(R.id.crop_view);
        cropView.setImage(rotatableBitmap, aspectX, aspectY);
        findViewById(R.id.save).setOnClickListener(new SaveClickListener(this));
        findViewById(R.id.discard).setOnClickListener(new CancelClickListener(this));
    }

    /**
     * Runs on the progress thread. The output is the largest whole multiple of aspectX:aspectY
     * that fits the box, so cropBitmap only trims the box's rounding.
     */
    void saveOutput() {
        Rect region = new Rect();
        // RectF.round rounds each edge to the nearest whole pixel, so Bitmap.createBitmap gets
        // integer bounds.
        cropView.box.round(region);
        Bitmap boxBitmap = Bitmap.createBitmap(rotatableBitmap.getBitmap(), region.left, region.top,
                region.width(), region.height());
        // aspectX and aspectY must be positive, because a zero divides by zero here. Example: a
        // 401x600 box at 2:3 gives units = min(200, 200) = 200, so the output is 400x600.
        int units = Math.min(region.width() / aspectX, region.height() / aspectY);
        Bitmap cropped = CropUtils.cropBitmap(new Matrix(), boxBitmap, units * aspectX, units * aspectY, scale);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(imagePath);
            // Always JPEG at quality 90, whatever format the source file had.
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (Exception e) {
        } finally {
            // Runs whether or not the stream opened, so a null out must be accepted here.
            CropUtils.closeQuietly(out);
        }
        Intent data = new Intent();
        data.putExtra("image-path", imagePath);
        setResult(RESULT_OK, data);
        finish();
    }
}
