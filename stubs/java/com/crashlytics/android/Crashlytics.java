package com.crashlytics.android;

import io.fabric.sdk.android.Kit;

/**
 * Stand-in for com.crashlytics.android.Crashlytics (crash reporting, not rebuilt): a kit that
 * reports nothing.
 */
public class Crashlytics extends Kit {
}
