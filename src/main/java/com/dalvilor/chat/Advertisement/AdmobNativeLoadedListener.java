/*
 * Stores every loaded ad in NativeAdManager.admobAd whatever the mode, so it can be shown later.
 * Outside "Load" mode nothing is displayed here. The layout depends on NativeAdManager.adSize, and
 * the inflated view is recorded in AdViewCache.
 */
package com.dalvilor.chat.Advertisement;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalvilor.chat.R;

/**
 * AdMob native ad loaded for NativeAdManager: keeps it as the cached ad and, in "Load" mode, shows it in
 * place of the placeholder.
 */
public final class AdmobNativeLoadedListener implements NativeAd.OnNativeAdLoadedListener {

    public final Context context;
    public final LinearLayout placeholder;
    public final LinearLayout container;

    public AdmobNativeLoadedListener(Context context, LinearLayout placeholder, LinearLayout container) {
        this.context = context;
        this.placeholder = placeholder;
        this.container = container;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        NativeAdManager.admobAd = nativeAd;
        // With one-by-one ids off, the index always goes back to 0. With it on, the index wraps
        // only when it equals the list size: with 3 ids, index 3 becomes 0 and index 2 is left as
        // it is.
        if (!ADSMainClass.getAdsOneByOneIDS()
                || ADSMainClass.getAdmobFullNativeIDList().size() == NativeAdManager.admobIndex) {
            NativeAdManager.admobIndex = 0;
        }
        if (ADSMainClass.getAdsTypeManage().equals("Load")) {
            // An adSize of "big" picks the big layout, and any other value picks the mid layout.
            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(NativeAdManager.adSize.equals("big") ? R.layout.admob_big_native_ad : R.layout.admob_mid_native_ad, null);
            placeholder.setVisibility(View.GONE);
            container.setVisibility(View.VISIBLE);
            NativeAdManager.populateAdmobView(nativeAd, adView);
            // Removes any earlier ad view, so the container holds only this one.
            container.removeAllViews();
            container.addView(adView);
            // Slot key 0 keeps this view in the cache.
            AdViewCache.adViews.put(0, adView);
        }
    }
}
