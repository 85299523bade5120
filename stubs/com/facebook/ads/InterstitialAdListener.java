/* Stand-in for the ad service's listener (not served here): hears whether an interstitial loaded. */
package com.facebook.ads;

public interface InterstitialAdListener {
    void onAdLoaded(InterstitialAd ad);

    void onError(InterstitialAd ad, String message);
}
