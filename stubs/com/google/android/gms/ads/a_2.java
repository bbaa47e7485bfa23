// Stand-in for the ad SDK's listener base class (com.google.android.gms.ads), which no registry
// here serves. Only the callbacks that the app overrides: a() loaded, a(int) failed, c() closed.
package com.google.android.gms.ads;

public abstract class a_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }
}
