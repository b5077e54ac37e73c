package com.dalvilor.chat.Advertisement;

/**
 * The one "a full-screen ad is on screen" flag.
 */
public final class AdState {
    /**
     * Static, so every screen reads and writes the same flag.
     */
    public static boolean isAdShowing;
}
