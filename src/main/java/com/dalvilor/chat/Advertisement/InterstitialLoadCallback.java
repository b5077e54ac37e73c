/*
 * On load, stores the ad, marks interstitialReady and attaches a full-screen callback. The
 * dismissed and failed-to-show paths both go through done. done clears the stored ad only if it is
 * still this one, turns the show flag back on and runs
 * InterstitialAdManager.callback.onAdCompleted. A load failure clears the stored ad and starts
 * another load.
 */
package com.dalvilor.chat.Advertisement;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.generated.misc.AdsHelper;

/**
 * AdMob interstitial load result for InterstitialAdManager: keeps the ad (in "Load" mode shows it at once),
 * tries the next id on failure, and lets the waiting action go on once the ad is closed or cannot show.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    public final Activity activity;
    public final int kind;

    public InterstitialLoadCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        InterstitialAdManager.admobInterstitial = ad;
        InterstitialAdManager.interstitialReady = true;
        // Attached before any show, so the callback is in place when the ad closes or fails to
        // show.
        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                done(ad);
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                done(ad);
            }
        });
        if (ADSMainClass.getAdsTypeManage().equals("Load")) {
            AdsHelper.hideLoading();
            // The flag stays off while this ad is up, and done turns it back on.
            InterstitialAdManager.setShowAdFlag(false);
            ad.show(activity);
        }
    }

    private static void done(InterstitialAd ad) {
        // The identity check keeps a newer ad, stored by a later load, from being cleared when an
        // older one closes.
        if (InterstitialAdManager.admobInterstitial == ad)
            InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.setShowAdFlag(true);
        // Runs after the flag is restored, so the waiting action sees the flag on.
        InterstitialAdManager.callback.onAdCompleted();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        // Cleared before reloading, so a failed load leaves no earlier ad stored.
        InterstitialAdManager.admobInterstitial = null;
        InterstitialAdManager.loadAdmobInterstitial(activity);
    }
}
