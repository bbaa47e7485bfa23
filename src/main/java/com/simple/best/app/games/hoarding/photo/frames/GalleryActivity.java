/*
 * Screen for browsing saved photos. It lists the .jpg names in the app's external storage folder,
 * sorts them with ReverseOrderComparator, and shows them in a Gallery through GalleryImageAdapter.
 * Its buttons delete, share, or set the selected image as wallpaper. The adapter and the listeners
 * all receive this activity, so they can reach its package-private fields imageNames, position and
 * folder.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Button;
import android.widget.Gallery;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

public class GalleryActivity extends Activity {

    private Gallery gallery;
    private Button setWallpaperButton;
    private Button deleteButton;
    GalleryImageAdapter adapter;
    private AdView adView;
    ArrayList<String> imageNames;
    /**
     * Index of the selected image; it starts at 0, the first sorted entry.
     */
    int position = 0;
    File folder;

    private Button shareButton;

    /**
     * Returns the rounded ratio of source size to limit for whichever of height or width gives the
     * smaller ratio, or 1 when the image fits. Example: a 4000x3000 image into 1000x1000 gives a
     * height ratio of 3 and a width ratio of 4, so 3 is returned. A side under half its limit
     * rounds to 0.
     */
    final int calculateInSampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > maxHeight || width > maxWidth) {
            inSampleSize = Math.round((float) height / maxHeight);
            final int widthRatio = Math.round((float) width / maxWidth);
            if (inSampleSize >= widthRatio) {
                inSampleSize = widthRatio;
            }
        }
        return inSampleSize;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            setContentView(R.layout.activity_gallery);

            // Look up the AdView as a resource and load a request.
            adView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().setRequestAgent("android_studio:ad_template").setLocation(MainActivity.lastLocation).build();
            adView.loadAd(adRequest);
            gallery = findViewById(R.id.gallery1);

            // This is the same folder path that MainActivity builds and lists.
            folder = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + this.getResources().getString(R.string.foldername));
            String[] children = folder.list();
            imageNames = new ArrayList<String>();
            adapter = new GalleryImageAdapter(this, GalleryActivity.this);
            // folder.list() returns null when the folder is missing or unreadable, so that case
            // falls to the toast.
            if (children != null && children.length >= 1) {
                for (int i = 0; i < children.length; i++) {
                    // The test is contains, not endsWith, so a name like a.jpg.bak is also listed.
                    if (children[i].contains(".jpg")) {
                        imageNames.add(children[i]);
                    }
                }

                Collections.sort(imageNames, new ReverseOrderComparator(this));

                // A folder that holds files but no .jpg still gets the adapter, with an empty list
                // and no toast.
                gallery.setAdapter(adapter);
            } else {
                Toast.makeText(getApplicationContext(), "Present there is no files.", Toast.LENGTH_LONG).show();
            }

            // The selection and button listeners are attached whether or not any files were found.
            gallery.setOnItemSelectedListener(new GallerySelectionListener(GalleryActivity.this));
            shareButton = findViewById(R.id.share);
            setWallpaperButton = findViewById(R.id.setwall);
            deleteButton = findViewById(R.id.delete);

            deleteButton.setOnClickListener(new DeleteImageListener(GalleryActivity.this));
            shareButton.setOnClickListener(new ShareClickListener(GalleryActivity.this));
            setWallpaperButton.setOnClickListener(new SetWallpaperListener(GalleryActivity.this));
        } catch (Exception e) {

        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        try {
            if (adView != null) {
                adView.destroy();
            }
        } catch (Exception e) {

        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        try {
            if (adView != null) {
                adView.pause();
            }
        } catch (Exception e) {

        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        try {
            if (adView != null) {
                adView.resume();
            }
        } catch (Exception e) {

        }
        super.onResume();
    }
}
