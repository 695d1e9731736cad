package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for the ad service's full-screen ad: it serves no ad, so its listener is never called.
 */
public class InterstitialAd {

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
    }

    public void loadAd() {
    }

    public void show() {
    }

    public void destroy() {
    }
}
