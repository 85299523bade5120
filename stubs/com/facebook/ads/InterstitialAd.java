/*
 * Stand-in for the ad service's interstitial (not served here): no ad ever loads, so loadAd
 * reports an error to its listener and the ad is never shown.
 */
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
    private InterstitialAdListener listener;

    /**
     * Both arguments are ignored here, whereas the SDK keeps the placement ID for its ad request.
     */
    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener != null) {
            listener.onError(this, "no ad service");
        }
    }
}
