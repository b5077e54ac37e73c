package com.dalvilor.chat.Advertisement;

import android.app.Activity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import app.generated.misc.AdsHelper;

/**
 * Facebook interstitial events for InterstitialAdManager: in "Load" mode shows the ad once loaded, tries the
 * next id on error, and lets the waiting action go on once the ad is closed.
 */
public final class FbInterstitialAdListener implements InterstitialAdListener {

    public final Activity activity;
    public final int kind;

    public FbInterstitialAdListener(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Outside "Load" mode, nothing is shown here.
        if (ADSMainClass.getAdsTypeManage().equals("Load")) {
            AdsHelper.hideLoading();
            // The loading indicator goes and the flag drops before the ad takes the screen.
            InterstitialAdManager.setShowAdFlag(false);
            ((InterstitialAd) ad).show();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        InterstitialAdManager.loadFbInterstitial(activity);
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        // The flag goes back up before the waiting action runs; callback is whichever one
        // InterstitialAdManager holds now.
        InterstitialAdManager.setShowAdFlag(true);
        InterstitialAdManager.callback.onAdCompleted();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
