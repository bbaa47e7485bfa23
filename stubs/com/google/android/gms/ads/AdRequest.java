// Stand-in for the ad SDK's request (com.google.android.gms.ads): it holds nothing, since no
// request is ever sent.
package com.google.android.gms.ads;

import android.location.Location;

public class AdRequest {

    public static class Builder {
        public Builder setRequestAgent(String requestAgent) {
            return this;
        }

        public Builder setLocation(Location location) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
