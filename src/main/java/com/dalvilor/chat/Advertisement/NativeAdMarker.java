package com.dalvilor.chat.Advertisement;

/**
 * Empty marker interface with no members.
 */
public interface NativeAdMarker {
}
