// Stand-in for Google Mobile Ads' NativeAd: a local test ad with a headline, body and call to action, no icon,
// price, store, rating or video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;

public final class NativeAd {
    private final String headline;
    private final MediaContent mediaContent = new MediaContent(false);
    final AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public NativeAd(String headline, AdListener adListener) {
        this.headline = headline;
        this.adListener = adListener;
    }

    public String getHeadline() {
        return headline;
    }

    public String getBody() {
        // Fixed text here, while the real ad returns the body text of the served ad.
        return "A local test ad.";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return null;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return "Test advertiser";
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        // Stored but never called, while the real ad reports paid events to it.
        this.onPaidEventListener = listener;
    }

    /** Releases what the ad holds: its paid-event listener. */
    public void destroy() {
        onPaidEventListener = null;
    }

    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
