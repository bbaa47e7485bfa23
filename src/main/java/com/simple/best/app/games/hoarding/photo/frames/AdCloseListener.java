package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;

import com.google.android.gms.ads.a_2;

class AdCloseListener extends a_2 {

    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int errorCode) {
    }

    @Override
    public void a() {
    }

    @Override
    public void c() {
        activity.loadInterstitialAd();
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }
}
