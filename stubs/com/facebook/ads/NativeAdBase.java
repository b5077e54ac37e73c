// Stand-in for Facebook Audience Network's NativeAdBase: a local test native ad; the registered views report
// clicks to the listener.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private boolean loaded;
    private NativeAdListener listener;
    private final List<View> registered = new ArrayList<>();

    NativeAdBase(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * These getters give fixed text once loaded and null before, where the real SDK gives the
     * fields of the ad it served.
     */
    public String getAdvertiserName() {
        return loaded ? "Test ad" : null;
    }

    public String getAdBodyText() {
        return loaded ? "A local test ad." : null;
    }

    public String getAdSocialContext() {
        return loaded ? "Test advertiser" : null;
    }

    public boolean hasCallToAction() {
        return loaded;
    }

    public String getAdCallToAction() {
        return loaded ? "Learn more" : null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public NativeAdLoadConfigBuilder buildLoadAdConfig() {
        return new NativeAdLoadConfigBuilder();
    }

    public void loadAd(NativeLoadAdConfig config) {
        listener = config.listener;
        AdError error = AdSettings.check(placementId);
        AdSettings.post(() -> {
            loaded = error == null;
            if (listener == null) {
                return;
            }
            if (error == null) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, error);
            }
        });
    }

    void registerClicks(List<View> clickableViews) {
        unregisterView();
        for (View v : clickableViews) {
            // A click only calls onAdClicked; the real SDK also opens the ad's destination and
            // reports impressions, and neither happens here.
            v.setOnClickListener(x -> {
                if (listener != null) {
                    listener.onAdClicked(this);
                }
            });
            registered.add(v);
        }
    }

    public void unregisterView() {
        for (View v : registered) {
            v.setOnClickListener(null);
        }
        registered.clear();
    }

    public final class NativeAdLoadConfigBuilder {
        private NativeAdListener listener;

        public NativeAdLoadConfigBuilder withAdListener(NativeAdListener listener) {
            this.listener = listener;
            return this;
        }

        public NativeLoadAdConfig build() {
            return new NativeLoadAdConfig(listener);
        }
    }

    public static final class NativeLoadAdConfig {
        final NativeAdListener listener;

        NativeLoadAdConfig(NativeAdListener listener) {
            this.listener = listener;
        }
    }
}
