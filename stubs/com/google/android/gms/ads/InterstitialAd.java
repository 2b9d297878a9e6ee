// Stand-in for the ad SDK (play-services-ads is not served here): it shows nothing and asks no
// server. loadAd makes one ad ready; show() uses a ready ad up and at once reports it closed, and
// does nothing when no ad is ready.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private AdListener adListener;
    private boolean loaded;

    /** The stand-in needs neither the context nor the unit id. */
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        loaded = true;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onAdClosed();
        }
    }
}
