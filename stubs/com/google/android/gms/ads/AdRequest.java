/*
 * Stand-in for the Google Mobile Ads SDK (not served by the registry): it reaches no ad network
 * and serves no ad.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
