/*
 * Receives the interstitial's callbacks and writes them into the AdManager it was given: a load
 * sets loaded, and any error clears it, even one that follows an earlier load.
 */
package core.ads.facebook;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

/** Keeps AdManager.loaded in step with the interstitial's load result. */
public class InterstitialListener implements InterstitialAdListener {
    public final AdManager adManager;

    public InterstitialListener(AdManager adManager) {
        this.adManager = adManager;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        adManager.loaded = true;
    }

    @Override
    public void onError(InterstitialAd ad, String message) {
        adManager.loaded = false;
    }
}
