/*
 * Builds a loader whose loadAd posts a native ad with fixed texts to the listener on the main
 * thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.formats.UnifiedNativeAd;

/**
 * Stand-in for com.google.android.gms.ads.AdLoader (ad network, not rebuilt): native ads. A load
 * with a non-empty unit id reports a native ad with fixed texts on the main thread; with an empty
 * unit id nothing loads.
 */
public class AdLoader {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String adUnitId;
    private final UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

    private AdLoader(Builder builder) {
        adUnitId = builder.adUnitId;
        loadedListener = builder.loadedListener;
    }

    /**
     * The request is ignored and nothing is fetched, unlike the real AdLoader, which asks the
     * network for an ad.
     */
    public void loadAd(AdRequest request) {
        main.post(() -> {
            if (adUnitId != null && !adUnitId.isEmpty() && loadedListener != null) {
                loadedListener.onUnifiedNativeAdLoaded(new UnifiedNativeAd() {
                    @Override
                    public String getHeadline() {
                        return "AdMob native ad";
                    }

                    @Override
                    public String getBody() {
                        return "An ad from the AdMob stand-in.";
                    }

                    @Override
                    public String getCallToAction() {
                        return "Install";
                    }
                });
            }
        });
    }

    public static class Builder {
        private final String adUnitId;
        private UnifiedNativeAd.OnUnifiedNativeAdLoadedListener loadedListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            loadedListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
