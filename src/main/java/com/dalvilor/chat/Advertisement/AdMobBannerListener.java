/*
 * AdMob listener that marks an ad as showing when clicked. When a load fails, it clears
 * NativeAdManager.admobAd and asks NativeAdManager to load again with the same containers and
 * layout flag.
 */
package com.dalvilor.chat.Advertisement;

import android.content.Context;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class AdMobBannerListener extends AdListener {

    public final Context context;
    public final LinearLayout container;
    public final LinearLayout secondaryContainer;
    public final boolean useMediumLayout;

    public AdMobBannerListener(Context context, LinearLayout container, LinearLayout secondaryContainer, boolean useMediumLayout) {
        this.context = context;
        this.container = container;
        this.secondaryContainer = secondaryContainer;
        this.useMediumLayout = useMediumLayout;
    }

    @Override
    public void onAdClicked() {
        // setShowAdFlag(false) sets AdState.isAdShowing to true.
        InterstitialAdManager.setShowAdFlag(false);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {

        if(NativeAdManager.admobAd != null)
            NativeAdManager.admobAd = null;

        NativeAdManager.loadAdmobAd(context, container, secondaryContainer, useMediumLayout);
    }

}
