/*
 * Single process-wide instance that shares one interstitial ad and its loaded flag; loadAd clears
 * the flag and requests a new ad, which InterstitialListener marks loaded on success.
 */
package core.ads.facebook;

import com.facebook.ads.InterstitialAd;

/** Holds the interstitial ad and whether it has loaded. */
public class AdManager {
    private static final AdManager INSTANCE = new AdManager();

    public InterstitialAd interstitialAd;
    public boolean loaded;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void loadAd() {
        loaded = false;
        if (interstitialAd != null) {
            interstitialAd.loadAd();
        }
    }
}
