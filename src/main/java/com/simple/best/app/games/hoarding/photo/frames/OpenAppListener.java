/*
 * Opens the URL of the first entry in MainActivity.appEntries with ACTION_VIEW. Nothing happens
 * when the list is null or empty. Exceptions, such as no app handling the URI, are ignored.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class OpenAppListener implements View.OnClickListener {

    final MainActivity activity;

    OpenAppListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        try {
            if (MainActivity.appEntries != null) {
                if (MainActivity.appEntries.size() >= 1) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(MainActivity.appEntries.get(0).getUrl())));
                }
            }
        } catch (Exception e) {
        }
    }
}
