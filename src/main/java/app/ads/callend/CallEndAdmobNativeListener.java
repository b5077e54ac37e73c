package app.ads.callend;

import android.view.LayoutInflater;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvilor.chat.Advertisement.ADSMainClass;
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
        CallEndActivity activity = (CallEndActivity)this.target;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(activity);
        ad.setOnPaidEventListener(new PaidEventLogger(analytics, 20));
        if (CallEndActivity.nativeAd != null) {
            CallEndActivity.nativeAd.destroy();
            CallEndActivity.nativeAd = null;
        }

        // The newest loaded ad replaces the shared static one.
        CallEndActivity.nativeAd = ad;
        if (ADSMainClass.getAdsOneByOneIDS() && ADSMainClass.getAdmobFullNativeIDList() != null && ADSMainClass.getAdmobFullNativeIDList().size() != 0) {
            ADSMainClass.getAdmobFullNativeIDList().size();
        }

        if (CallEndActivity.nativeAd != null) {
            // Loading view hidden and container shown before the old content is replaced, so only
            // this ad is displayed.
            NativeAdView adView = (NativeAdView)((LayoutInflater)((CallEndActivity)this.target).getSystemService("layout_inflater")).inflate(R.layout.admob_big_native_ad, null);
            ((CallEndActivity)this.target).adLoadingView.setVisibility(8);
            ((CallEndActivity)this.target).nativeAdContainer.setVisibility(0);
            NativeAdManager.populateAdmobView(CallEndActivity.nativeAd, adView);
            ((CallEndActivity)this.target).nativeAdContainer.removeAllViews();
            ((CallEndActivity)this.target).nativeAdContainer.addView(adView);
            // The inflated view is cached under key 0, overwriting any earlier entry.
            AdViewCache.adViews.put(0, adView);
        }
    }
}
