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
    public final LinearLayout adIcon;
    public final LinearLayout admobDefault;
    public final boolean banner;

    public AdMobAdListener(LinearLayout adIcon, LinearLayout admobDefault, Context context) {
        this(context, adIcon, admobDefault, true);
    }

    public AdMobAdListener(Context context, LinearLayout adIcon, LinearLayout admobDefault) {
        this(context, adIcon, admobDefault, false);
    }

    private AdMobAdListener(Context context, LinearLayout adIcon, LinearLayout admobDefault, boolean banner) {
        this.context = context;
        this.adIcon = adIcon;
        this.admobDefault = admobDefault;
        this.banner = banner;
    }

    @Override
    public void onAdClicked() {
        InterstitialAdManager.setShowAdFlag(false);
    }

    @Override
    public void onAdLoaded() {
        if (banner) {
            admobDefault.setVisibility(View.GONE);
            adIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        if (banner) {
            AdBannerHelper.loadAdmobBanner(context, adIcon, admobDefault);
        } else {
            AdBannerHelper.nativeAd = null;
            AdBannerHelper.loadAdmobNative(context, adIcon, admobDefault);
        }
    }
}
