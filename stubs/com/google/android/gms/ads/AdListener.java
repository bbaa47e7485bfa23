// Stand-in for the ad SDK's listener base class (com.google.android.gms.ads), which no registry
// here serves. Only the callbacks that the app overrides: loaded, failed to load, closed.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
