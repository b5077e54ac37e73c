/*
 * Shows a Facebook native ad on the call-end screen. When the ad loads, it inflates a big native
 * layout, fills it through NativeAdManager and caches the view. On error it only hides the loading
 * view.
 */
package app.ads.callend;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdListener;
import com.dalvilor.chat.Advertisement.AdViewCache;
import com.dalvilor.chat.Advertisement.NativeAdManager;
import com.dalvilor.chat.R;
import com.dalvilor.chat.main.CallFunction.Activity.CallEndActivity;

public final class CallEndNativeAdListener implements NativeAdListener {
    public final CallEndActivity activity;

    public CallEndNativeAdListener(CallEndActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMediaDownloaded(Ad ad) {

    }

    @Override
    public final void onLoggingImpression(Ad ad) {

    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        activity.adLoadingView.setVisibility(View.GONE);

    }

    @Override
    public final void onAdLoaded(Ad ad) {
        // Reads the activity's static fbNativeAd rather than the callback's ad argument, and goes
        // on only if that ad is set and reports itself loaded. Otherwise nothing changes,
        // including the loading view.
        NativeAdBase fbNativeAd = CallEndActivity.fbNativeAd;
        if (fbNativeAd != null && fbNativeAd.isAdLoaded()) {
            // Clearing the container first stops repeated loads from stacking several ad views
            // inside it.
            activity.nativeAdContainer.removeAllViews();
            LinearLayout adView = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.fb_big_native, null, false);
            activity.nativeAdContainer.addView(adView);
            NativeAdManager.bindFacebookAd(activity, CallEndActivity.fbNativeAd, activity.nativeAdContainer, activity.adLoadingView, adView);
            

            // Key 0 is overwritten on every successful load, so the cache keeps only the latest
            // view.
            AdViewCache.adViews.put(0, adView);
        }
    }

    @Override
    public final void onAdClicked(Ad ad) {
    }
}
