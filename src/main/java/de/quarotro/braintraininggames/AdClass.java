package de.quarotro.braintraininggames;

import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Keeps one interstitial ad, which Evaluation shows between games. Menu creates it once.
 */
public class AdClass {

    // Google's sample unit for test interstitials
    private final String AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    private Context context;
    private InterstitialAd interstitialAd;

    public AdClass(Context context) {
        this.context = context;
        reloadINterstatialAd();
    }

    // Loads a new ad unless one is loaded and not yet shown
    public void reloadINterstatialAd() {
        if (interstitialAd == null || !interstitialAd.isLoaded()) {
            interstitialAd = new InterstitialAd(context);
            interstitialAd.setAdUnitId(AD_UNIT_ID);
            interstitialAd.loadAd(new AdRequest.Builder().build());
        }
    }

    public void doInterstitialAD() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }
}
