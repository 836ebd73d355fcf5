/*
 * Callbacks with empty bodies; override as needed.
 */
package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdListener: interstitial callbacks, all optional.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdOpened() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdClosed() {
    }

    public void onAdClicked() {
    }
}
