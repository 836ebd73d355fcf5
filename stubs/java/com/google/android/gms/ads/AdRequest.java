package com.google.android.gms.ads;

/**
 * Stand-in for com.google.android.gms.ads.AdRequest: an empty request built by its Builder.
 */
public class AdRequest {
    private AdRequest() {
    }

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
