// Stand-in for Google Mobile Ads' AdLoader (native ads). A load serves a local test NativeAd, or reports no-fill
// while AdRequest.testNoFill is set; callbacks come on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public final class AdLoader {
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
    private final AdListener adListener;

    AdLoader(String adUnitId, NativeAd.OnNativeAdLoadedListener onNativeAdLoaded, AdListener adListener) {
        this.adUnitId = adUnitId;
        this.onNativeAdLoaded = onNativeAdLoaded;
        this.adListener = adListener;
    }

    /**
     * The request and its network extras are ignored, and nothing is fetched; only AdRequest.check
     * on the unit id decides the result, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = AdRequest.check(adUnitId);
        AdRequest.post(() -> {
            if (error == null) {
                onNativeAdLoaded.onNativeAdLoaded(new NativeAd("Test ad", adListener));
            } else if (adListener != null) {
                adListener.onAdFailedToLoad(error);
            }
        });
    }

    public static final class Builder {
        private final String adUnitId;
        private NativeAd.OnNativeAdLoadedListener onNativeAdLoaded;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.onNativeAdLoaded = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(adUnitId, onNativeAdLoaded, adListener);
        }
    }
}
