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
    public final LinearLayout adIcon;
    public final LinearLayout admobDefault;

    public FbBannerAdListener(Context context, LinearLayout adIcon, LinearLayout admobDefault) {
        this.context = context;
        this.adIcon = adIcon;
        this.admobDefault = admobDefault;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        if (!ADSMainClass.getAdsOneByOneIDS()) {
            AdBannerHelper.fbNativeIndex = 0;
        }
        if (ADSMainClass.getAdsTypeManage().equals("Load") && AdBannerHelper.nativeBannerAd != null && AdBannerHelper.nativeBannerAd.isAdLoaded()) {
            adIcon.setVisibility(View.VISIBLE);
            admobDefault.setVisibility(View.GONE);
            adIcon.removeAllViews();
            AdBannerHelper.bindFbNativeBanner(AdBannerHelper.nativeBannerAd, context, adIcon);
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdBannerHelper.loadFbNativeBanner(context, adIcon, admobDefault);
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
