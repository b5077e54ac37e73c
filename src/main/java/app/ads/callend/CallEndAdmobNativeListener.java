/*
 * Takes a freshly loaded AdMob native ad and first attaches a PaidEventLogger with an analytics
 * instance for the activity. It then destroys any ad already held in the static
 * CallEndActivity.nativeAd before storing the new one, so that field never holds two ads. Next it
 * inflates admob_big_native_ad, fills it from the ad, and swaps it into nativeAdContainer while
 * hiding adLoadingView. The finished view is also cached in AdViewCache.adViews under key 0.
 */
package app.ads.callend;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvilor.chat.Advertisement.AdViewCache;
import com.dalvilor.chat.Advertisement.NativeAdManager;
import com.dalvilor.chat.Advertisement.PaidEventLogger;
import com.dalvilor.chat.R;
import com.dalvilor.chat.main.CallFunction.Activity.CallEndActivity;

/**
 * AdMob native ad loaded for CallEndActivity: keeps it as the shared ad and shows it in place of the
 * loading view.
 */
public final class CallEndAdmobNativeListener implements NativeAd.OnNativeAdLoadedListener {
    public final CallEndActivity target;

    public CallEndAdmobNativeListener(CallEndActivity target) {
        this.target = target;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd ad) {
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(this.target);
        ad.setOnPaidEventListener(new PaidEventLogger(analytics, 20));
        if (CallEndActivity.nativeAd != null) {
            CallEndActivity.nativeAd.destroy();
            CallEndActivity.nativeAd = null;
        }

        CallEndActivity.nativeAd = ad;
        if (CallEndActivity.nativeAd != null) {
            NativeAdView adView = (NativeAdView)((LayoutInflater)this.target.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.admob_big_native_ad, null);
            this.target.adLoadingView.setVisibility(View.GONE);
            this.target.nativeAdContainer.setVisibility(View.VISIBLE);
            NativeAdManager.populateAdmobView(CallEndActivity.nativeAd, adView);
            // Clears any earlier ad view first, so a second load replaces the shown ad instead of
            // stacking a new one under it.
            this.target.nativeAdContainer.removeAllViews();
            this.target.nativeAdContainer.addView(adView);
            AdViewCache.adViews.put(0, adView);
        }
    }
}
