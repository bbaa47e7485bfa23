// Stand-in for the ad SDK's start call (com.google.android.gms.ads): it does nothing.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
