/*
 * The two public constructors differ only in argument order, and that order sets banner mode:
 * containers first for the banner, context first for the native ad. Swapping the arguments changes
 * the mode. A click on either ad turns off InterstitialAdManager's show flag. Only banner mode
 * changes views when an ad loads.
 */
package com.dalvilor.chat.Advertisement;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * AdBannerHelper's AdMob listener, for the banner (built with the containers first) or the custom native ad
 * (built with the context first): a loaded banner replaces the placeholder, a failure tries the next id.
 */
public final class AdMobAdListener extends AdListener {

    public final Context context;
    public final LinearLayout adContainer;
    public final LinearLayout placeholder;
    public final boolean banner;

    public AdMobAdListener(LinearLayout adContainer, LinearLayout placeholder, Context context) {
        this(context, adContainer, placeholder, true);
    }

    public AdMobAdListener(Context context, LinearLayout adContainer, LinearLayout placeholder) {
        this(context, adContainer, placeholder, false);
    }

    private AdMobAdListener(Context context, LinearLayout adContainer, LinearLayout placeholder, boolean banner) {
        this.context = context;
        this.adContainer = adContainer;
        this.placeholder = placeholder;
        this.banner = banner;
    }

    @Override
    public void onAdClicked() {
        InterstitialAdManager.setShowAdFlag(false);
    }

    @Override
    public void onAdLoaded() {
        if (banner) {
            placeholder.setVisibility(View.GONE);
            adContainer.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (banner) {
            AdBannerHelper.loadAdmobBanner(context, adContainer, placeholder);
        } else {
            // The cached native ad is cleared before the reload, so nothing reads the failed one
            // while the next load runs.
            AdBannerHelper.nativeAd = null;
            AdBannerHelper.loadAdmobNative(context, adContainer, placeholder);
        }
    }
}
