package com.facebook.ads;

/**
 * Stand-in for com.facebook.ads.Ad: the ad handed to InterstitialAdListener callbacks.
 */
public interface Ad {
}
