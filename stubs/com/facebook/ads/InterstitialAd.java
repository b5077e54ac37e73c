// Stand-in for Facebook Audience Network's InterstitialAd. loadAd serves a local test ad (or no-fill while
// AdSettings.testNoFill is set); show puts up a full-screen "Test ad" dialog, closed by a tap or Back, and uses
// the ad up. Callbacks come on the main looper.
package com.facebook.ads;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public final class InterstitialAd implements Ad {
    private final Context context;
    private final String placementId;
    private boolean loaded;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    public InterstitialAdLoadConfigBuilder buildLoadAdConfig() {
        return new InterstitialAdLoadConfigBuilder();
    }

    public void loadAd(InterstitialLoadAdConfig config) {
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

    /** False, and nothing shown, unless a loaded ad is waiting. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        // A Dialog needs an Activity context here; the real SDK starts its own activity, so any
        // context works.
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        TextView ad = new TextView(context);
        ad.setText("Test ad");
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> AdSettings.post(() -> {
            if (listener != null) {
                listener.onInterstitialDismissed(this);
            }
        }));
        dialog.show();
        // onLoggingImpression is never called, unlike the real SDK.
        AdSettings.post(() -> {
            if (listener != null) {
                listener.onInterstitialDisplayed(this);
            }
        });
        return true;
    }

    public final class InterstitialAdLoadConfigBuilder {
        private InterstitialAdListener listener;

        public InterstitialAdLoadConfigBuilder withAdListener(InterstitialAdListener listener) {
            this.listener = listener;
            return this;
        }

        public InterstitialLoadAdConfig build() {
            return new InterstitialLoadAdConfig(listener);
        }
    }

    public static final class InterstitialLoadAdConfig {
        final InterstitialAdListener listener;

        InterstitialLoadAdConfig(InterstitialAdListener listener) {
            this.listener = listener;
        }
    }
}
