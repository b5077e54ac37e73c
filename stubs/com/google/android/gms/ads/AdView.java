// Stand-in for Google Mobile Ads' AdView: a banner view. A load shows a local "Test ad" banner, or reports
// no-fill while AdRequest.testNoFill is set; callbacks come on the main looper.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class AdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;
    private AdListener adListener;
    private OnPaidEventListener onPaidEventListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.onPaidEventListener = listener;
    }

    /**
     * Shows a local TextView banner instead of fetching; the request is ignored, and the stored
     * paid-event listener is never called, unlike the SDK.
     */
    public void loadAd(AdRequest request) {
        LoadAdError error = adSize == null ? new LoadAdError(AdRequest.ERROR_CODE_INVALID_REQUEST, "Ad size not set.")
                : AdRequest.check(adUnitId);
        AdRequest.post(() -> {
            if (error == null) {
                TextView banner = new TextView(getContext());
                banner.setText("Test ad");
                banner.setGravity(Gravity.CENTER);
                banner.setOnClickListener(v -> {
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                });
                removeAllViews();
                addView(banner, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        Math.round(adSize.height * getResources().getDisplayMetrics().density)));
            }
            if (adListener == null) {
                return;
            }
            if (error == null) {
                adListener.onAdLoaded();
            } else {
                adListener.onAdFailedToLoad(error);
            }
        });
    }
}
