/*
 * Handles Google banner-ad callbacks for the call-end screen, with the variant field choosing the
 * behaviour. Variant 0 turns off the interstitial flag on click and clears the shared native ad on
 * failure. Variant 1 hides the loading view and logs on both load and failure.
 */
package app.ads.callend;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.main.CallFunction.Activity.CallEndActivity;

public final class CallEndBannerAdListener extends AdListener {
    /**
     * Only 0 and 1 have branches of their own. Any other value acts like 1, except that a
     * successful load leaves the loading view visible, because onAdLoaded handles only 1.
     */
    public final int variant;

    public final CallEndActivity activity;

    public CallEndBannerAdListener(CallEndActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override
    public final void onAdClicked() {
        switch (this.variant) {
            case 0:
                InterstitialAdManager.setShowAdFlag(Boolean.FALSE);
                return;
            default:
                super.onAdClicked();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        CallEndActivity activity = this.activity;
        switch (this.variant) {
            case 0:
                // On failure, variant 0 drops the static native ad held by CallEndActivity before
                // hiding the loading view, and it logs nothing.
                if (CallEndActivity.nativeAd != null) {
                    CallEndActivity.nativeAd = null;
                }
                activity.adLoadingView.setVisibility(View.GONE);
                return;
            default:
                super.onAdFailedToLoad(adError);
                activity.adLoadingView.setVisibility(View.GONE);
                Log.d("banner_ads_load_check", "onAdFailedToLoad: " + adError.toString());
                return;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.variant) {
            case 1:
                super.onAdLoaded();
                activity.adLoadingView.setVisibility(View.GONE);
                Log.d("banner_ads_load_check", "onAdToLoad: success Load");
                return;
            default:
                super.onAdLoaded();
                return;
        }
    }
}
