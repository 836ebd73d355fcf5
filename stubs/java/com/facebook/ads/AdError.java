package com.facebook.ads;

/**
 * Stand-in for com.facebook.ads.AdError: the error handed to InterstitialAdListener.onError.
 */
public class AdError {
    private final String message;

    public AdError(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
