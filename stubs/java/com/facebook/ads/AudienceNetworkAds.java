package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for com.facebook.ads.AudienceNetworkAds (ad network, not rebuilt): nothing to start.
 */
public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
