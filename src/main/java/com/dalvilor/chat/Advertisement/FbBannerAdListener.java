/*
 * Reacts to a Facebook native banner load for AdBannerHelper. It reads the helper's shared
 * nativeBannerAd and fbNativeIndex rather than the Ad it is given. A click turns off
 * InterstitialAdManager's show flag. Media and impression events are ignored.
 */
package com.dalvilor.chat.Advertisement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;

/**
 * AdBannerHelper's Facebook native banner listener: in "Load" mode a loaded banner replaces the placeholder;
 * an error tries the next id.
 */
public final class FbBannerAdListener implements NativeAdListener {

    public final Context context;
    public final LinearLayout adContainer;
    public final LinearLayout placeholder;

    public FbBannerAdListener(Context context, LinearLayout adContainer, LinearLayout placeholder) {
        this.context = context;
        this.adContainer = adContainer;
        this.placeholder = placeholder;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // fbNativeIndex goes back to 0 after each load unless one-by-one ids is on, in which case
        // it is left as it is.
        if (!ADSMainClass.getAdsOneByOneIDS()) {
            AdBannerHelper.fbNativeIndex = 0;
        }
        // Shows only when the helper's nativeBannerAd is set and reports itself loaded.
        if (ADSMainClass.getAdsTypeManage().equals("Load") && AdBannerHelper.nativeBannerAd != null && AdBannerHelper.nativeBannerAd.isAdLoaded()) {
            adContainer.setVisibility(View.VISIBLE);
            placeholder.setVisibility(View.GONE);
            // Clears any earlier banner before binding the new one.
            adContainer.removeAllViews();
            AdBannerHelper.bindFbNativeBanner(AdBannerHelper.nativeBannerAd, context, adContainer);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdBannerHelper.loadFbNativeBanner(context, adContainer, placeholder);
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
        InterstitialAdManager.setShowAdFlag(false);
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
