/*
 * Hides the call-end activity's loading view when a Facebook banner either loads or fails, so the
 * spinner is cleared in both outcomes. Impressions and clicks are ignored.
 */
package app.ads.callend;

import android.view.View;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.dalvilor.chat.main.CallFunction.Activity.CallEndActivity;

public final class CallEndFacebookBannerListener implements AdListener {
    public final CallEndActivity activity;

    public CallEndFacebookBannerListener(CallEndActivity activity) {
        this.activity = activity;
    }

    @Override // com.facebook.ads.AdListener
    public final void onLoggingImpression(Ad ad) {
    }

    @Override // com.facebook.ads.AdListener
    public final void onError(Ad ad, AdError adError) {
        // Error and success take the same single step, and the error details are never read.
        activity.adLoadingView.setVisibility(View.GONE);
    }

    @Override // com.facebook.ads.AdListener
    public final void onAdLoaded(Ad ad) {
        activity.adLoadingView.setVisibility(View.GONE);
    }

    @Override // com.facebook.ads.AdListener
    public final void onAdClicked(Ad ad) {
    }
}
