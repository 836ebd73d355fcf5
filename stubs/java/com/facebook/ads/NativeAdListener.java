package com.facebook.ads;

/**
 * Stand-in for com.facebook.ads.NativeAdListener: the callbacks of NativeAd.
 */
public interface NativeAdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);
}
