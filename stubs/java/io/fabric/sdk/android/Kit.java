package io.fabric.sdk.android;

/**
 * Stand-in for io.fabric.sdk.android.Kit: the type of what Fabric.with takes.
 */
public abstract class Kit {
}
