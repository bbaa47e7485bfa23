/*
 * Supplies the gallery with one image view per name in GalleryActivity's imageNames. Each view
 * loads its file from the activity's folder. The count is read live from that list, so adapter
 * updates reflect deletions.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;

//Adapter for Gallery of gallery activity
public class GalleryImageAdapter extends BaseAdapter {

    private Context context;
    final GalleryActivity activity;

    public GalleryImageAdapter(GalleryActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    public int getCount() {
        return activity.imageNames.size();
    }

    public Object getItem(int position) {
        // Both the item and its id are just the position.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A new ImageView is created on every call; convertView is not used.
        ImageView imageView = new ImageView(context);

        // Size comes from the screen dimensions divided by 1.4 and truncated. For example, 1920 /
        // 1.4 = 1371.4 gives 1371.
        imageView.setLayoutParams(new Gallery.LayoutParams((int) (MainActivity.screenHeight / 1.4), (int) (MainActivity.screenWidth / 1.4)));

        imageView.setImageURI(Uri.parse(activity.folder.getAbsolutePath() + "/" + activity.imageNames.get(position)));

        imageView.setPadding(10, 10, 10, 10);

        return imageView;
    }

}
