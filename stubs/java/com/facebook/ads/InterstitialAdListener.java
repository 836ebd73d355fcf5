/*
 * Callbacks an InterstitialAd reports.
 */
package com.facebook.ads;

/**
 * Stand-in for com.facebook.ads.InterstitialAdListener: the callbacks of InterstitialAd.
 */
public interface InterstitialAdListener {
    void onInterstitialDisplayed(Ad ad);

    void onInterstitialDismissed(Ad ad);

    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
