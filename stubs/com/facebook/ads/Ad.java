// Stand-in for Facebook Audience Network's Ad: the common type of its ads, passed to listeners.
package com.facebook.ads;

public interface Ad {
    boolean isAdLoaded();
}
