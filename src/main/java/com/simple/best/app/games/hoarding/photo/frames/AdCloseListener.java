/*
 * Reacts to an interstitial ad being closed. It asks MainActivity to load the next interstitial
 * and then opens GalleryActivity. Load and load-failure events do nothing.
 */
package com.simple.best.app.games.hoarding.photo.frames;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;

class AdCloseListener extends AdListener {

    final MainActivity activity;

    AdCloseListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdClosed() {
        activity.loadInterstitialAd();
        activity.startActivity(new Intent(activity, GalleryActivity.class));
    }
}
