// Stand-in for Facebook Audience Network's banner AdView. A load shows a local "Test ad" banner, or reports
// no-fill while AdSettings.testNoFill is set; callbacks come on the main looper.
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private final AdSize adSize;
    private AdListener adListener;
    private boolean loaded;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public boolean isAdLoaded() {
        return loaded;
    }

    public void loadAd() {
        AdError error = AdSettings.check(placementId);
        AdSettings.post(() -> {
            loaded = error == null;
            if (loaded) {
                TextView banner = new TextView(getContext());
                banner.setText("Test ad");
                banner.setGravity(Gravity.CENTER);
                banner.setOnClickListener(v -> {
                    if (adListener != null) {
                        adListener.onAdClicked(this);
                    }
                });
                removeAllViews();
                addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.round(adSize.height * getResources().getDisplayMetrics().density)));
            }
            if (adListener == null) {
                return;
            }
            if (loaded) {
                // Only onAdLoaded or onError follow a load. onLoggingImpression, which the real
                // SDK calls once the banner is seen, never comes, and a click only calls
                // onAdClicked.
                adListener.onAdLoaded(this);
            } else {
                adListener.onError(this, error);
            }
        });
    }
}
