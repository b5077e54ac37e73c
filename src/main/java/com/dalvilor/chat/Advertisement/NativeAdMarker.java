package com.dalvilor.chat.Advertisement;

/**
 * A pending splash step, run when an AdsHelper dialog lets the splash go on.
 */
public interface NativeAdMarker {
    void handleSplashStep();
}
