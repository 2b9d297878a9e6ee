// Stand-in for the ad SDK (play-services-ads is not served here).
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called when a shown ad is closed. */
    public void onAdClosed() {
    }
}
