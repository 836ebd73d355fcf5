package com.google.android.gms.ads.formats;

/**
 * Stand-in for com.google.android.gms.ads.formats.UnifiedNativeAd (ad network, not rebuilt): the
 * texts of a loaded native ad.
 */
public abstract class UnifiedNativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getCallToAction();

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
