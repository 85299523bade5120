/*
 * Stand-in for the ad service's SDK (not served here, and no ad service is rebuilt): it lets the
 * app's start run. Initialising does nothing.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
