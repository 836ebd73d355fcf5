package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for com.facebook.ads.NativeAd (ad network, not rebuilt). A load with a non-empty
 * placement id reports a loaded ad with fixed texts on the main thread; an empty one reports an
 * error.
 */
public class NativeAd implements Ad {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final String placementId;
    private NativeAdListener listener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> {
            if (listener == null) {
                return;
            }
            if (placementId != null && !placementId.isEmpty()) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, new AdError("no placement id"));
            }
        });
    }

    public String getAdHeadline() {
        return "Audience Network native ad";
    }

    public String getAdBodyText() {
        return "An ad from the Audience Network stand-in.";
    }

    public String getAdCallToAction() {
        return "Learn more";
    }
}
