/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): it reaches no ad network
 * and serves no ad.
 */
package com.google.android.gms.ads;

/**
 * Callbacks of an ad view. The stand-in loads no ad, so it calls none of them.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLeftApplication() {
    }

    public void onAdOpened() {
    }

    public void onAdLoaded() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
