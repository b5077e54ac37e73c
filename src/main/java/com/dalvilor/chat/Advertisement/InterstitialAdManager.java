/*
 * Shows a full-screen interstitial once every so many calls and otherwise lets the caller's action
 * go on at once through an AdCompletionListener. showInterstitial compares a click counter to
 * ADSMainClass's setting. When the count is reached, it either loads an ad on demand ("Load" mode,
 * with a loading indicator) or shows an ad already loaded and starts loading the next one. The two
 * loaders walk AdMob and Facebook id lists through static indexes and fall back to each other when
 * a list runs out, with the display type choosing which network goes first. All paths share the
 * stored callback, so it must be set before a loader can finish.
 */
package com.dalvilor.chat.Advertisement;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.AdRequest;
import app.generated.misc.AdsHelper;

public abstract class InterstitialAdManager {

    public static InterstitialAd fbInterstitial;
    public static com.google.android.gms.ads.interstitial.InterstitialAd admobInterstitial;

    /**
     * Position of the next AdMob interstitial id; showInterstitial sets it back to zero each time
     * an ad is due.
     */
    public static int admobInterstitialIndex = 0;
    public static boolean admobInterstitialLoaded = false;
    /**
     * Position of the next Facebook interstitial id; loadFbInterstitialId wraps it to zero when
     * the list is used up.
     */
    public static int fbInterstitialIndex = 0;
    public static boolean fbInterstitialLoaded = false;

    /**
     * Calls counted since the last ad; compared with ADSMainClass.getAdsClick() in
     * showInterstitial.
     */
    public static int clickCount;

    /**
     * Gate for AdMob loads started from showInterstitial. It is cleared when such a load starts
     * and set again in loadAdmobInterstitial when no AdMob id is left.
     */
    public static boolean interstitialReady = true;

    /**
     * Example: with getAdsClick() at 2 and clickCount at 0, the first two calls run the callback
     * at once and raise the count to 1, then 2. The third call finds 2 equal to 2, resets the
     * count and takes the ad path. When ads are free, the counter is left untouched.
     */
    public static void showInterstitial(Activity activity, AdCompletionListener callback) {
        InterstitialAdManager.callback = callback;
        if (ADSMainClass.getAds_Free()) {
            InterstitialAdManager.callback.onAdCompleted();
        } else {
            if (clickCount == ADSMainClass.getAdsClick()) {
                clickCount = 0;
                admobInterstitialIndex = 0;

                // AdMob-first branch. In "Load" mode an ad is requested now. Otherwise a preloaded
                // AdMob ad, or failing that a loaded Facebook ad, is shown, and a new AdMob load
                // starts after it.
                if (ADSMainClass.getAdsDisplayType().equals("admob")) {
                    if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                        if(interstitialReady) {
                            interstitialReady = false;
                            loadAdmobInterstitial(activity);
                        }
                    } else {
                        // The AdMob ad only needs a non-null field, because loadAdmobInterstitial
                        // nulls it before each request; the Facebook ad must also report
                        // isAdLoaded().
                        if (InterstitialAdManager.admobInterstitial != null) {
                            setShowAdFlag(false);
                            InterstitialAdManager.admobInterstitial.show(activity);
                        } else if (InterstitialAdManager.fbInterstitial != null && InterstitialAdManager.fbInterstitial.isAdLoaded()) {
                            setShowAdFlag(false);
                            InterstitialAdManager.fbInterstitial.show();
                        } else {
                            // No ad is ready: the action goes on, whatever the interstitial type.
                            InterstitialAdManager.callback.onAdCompleted();
                        }

                        if(interstitialReady) {
                            interstitialReady = false;
                            loadAdmobInterstitial(activity);
                        }
                    }

                } else {
                    // Facebook-first branch: same shape as the AdMob one, but without the
                    // interstitialReady gate, so each due call starts a Facebook load.
                    if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                        loadFbInterstitial(activity);
                    } else {
                        if (InterstitialAdManager.fbInterstitial != null && InterstitialAdManager.fbInterstitial.isAdLoaded()) {
                            InterstitialAdManager.fbInterstitial.show();
                            setShowAdFlag(false);
                        } else if (InterstitialAdManager.admobInterstitial != null) {
                            InterstitialAdManager.admobInterstitial.show(activity);
                            setShowAdFlag(false);
                        } else {
                            InterstitialAdManager.callback.onAdCompleted();
                        }
                        loadFbInterstitial(activity);
                    }

                }
            } else {
                InterstitialAdManager.callback.onAdCompleted();
                clickCount++;
            }
        }
    }

    public static AdCompletionListener callback;

    /**
     * The flag is inverted: passing false marks an ad as showing by setting AdState.isAdShowing to
     * true.
     */
    public static void setShowAdFlag(Boolean showAd) {
        AdState.isAdShowing = !showAd;
    }

    /**
     * Needs callback to be set, since a fully failed chain calls it. When AdMob ids run out and
     * AdMob is the display type, it falls to Facebook. With Facebook as display type, running out
     * means both lists are done, so in "Load" mode the indicator is hidden and the action goes on.
     */
    public static void loadAdmobInterstitial(Activity activity) {
        if(ADSMainClass.getAdsTypeManage().equals("Load"))
            AdsHelper.showLoading(activity);

        loadAdmobInterstitialId();

        if(!admobInterstitialLoaded) {
            interstitialReady = true;
            if(ADSMainClass.getAdsDisplayType().equals("admob"))
                loadFbInterstitial(activity);
            else if(ADSMainClass.getAdsTypeManage().equals("Load")) {
                // Every id failed: the waiting action goes on whatever the interstitial type.
                AdsHelper.hideLoading();
                InterstitialAdManager.callback.onAdCompleted();
            }
            return;
        }

        String adUnitId = ADSMainClass.getAdsAdmobInterstitialID();
        AdRequest adRequest = new AdRequest.Builder().build();
        // Cleared before the request, so showInterstitial's non-null check fails until an ad is
        // stored again.
        admobInterstitial = null;

        com.google.android.gms.ads.interstitial.InterstitialAd.load(activity, adUnitId, adRequest, new InterstitialLoadCallback(activity, 2));
    }


    /**
     * Same pick as loadAdmobInterstitialId, except the index wraps to zero when the list is used
     * up. The failing call reports no id, and the next one starts from the first.
     */
    public static void loadFbInterstitialId() {
        try {
            if (ADSMainClass.getFBInterstitialIdList() != null &&
                    ADSMainClass.getFBInterstitialIdList().size() != 0 && ADSMainClass.getFBInterstitialIdList().size() != fbInterstitialIndex) {
                fbInterstitialLoaded = true;
                ADSMainClass.setAdsFBInterstitialID(ADSMainClass.getFBInterstitialIdList().get(fbInterstitialIndex));
                fbInterstitialIndex++;
            } else {
                fbInterstitialIndex = 0;
                fbInterstitialLoaded = false;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When Facebook ids run out and Facebook is the display type, it falls to AdMob; otherwise it
     * ends the chain the same way loadAdmobInterstitial does. Each call that finds an id replaces
     * fbInterstitial with a new ad object.
     */
    public static void loadFbInterstitial(Activity activity) {
        if (ADSMainClass.getAdsTypeManage().equals("Load"))
            AdsHelper.showLoading(activity);

        loadFbInterstitialId();

        if(!fbInterstitialLoaded) {
            if (ADSMainClass.getAdsDisplayType().equals("facebook")) {
                loadAdmobInterstitial(activity);
            } else if(ADSMainClass.getAdsTypeManage().equals("Load")) {
                // Every id failed: the waiting action goes on whatever the interstitial type.
                AdsHelper.hideLoading();
                InterstitialAdManager.callback.onAdCompleted();
            }
            return;
        }

        // Instantiate a InterstitialAd object.
        fbInterstitial = new InterstitialAd(activity, ADSMainClass.getAdsFBInterstitialID());
        FbInterstitialAdListener fbInterstitialAdListener = new FbInterstitialAdListener(activity, 1);

        // Load a new interstitial.
        fbInterstitial.loadAd(
                fbInterstitial.buildLoadAdConfig()
                        .withAdListener(fbInterstitialAdListener)
                        .build());

    }

    /**
     * Example: with two ids and the index at 0, calls pick ids 0 and 1. The third finds size 2
     * equal to the index and reports no id. This method does not reset the index; showInterstitial
     * does.
     */
    public static void loadAdmobInterstitialId() {
        try {
            if (ADSMainClass.getAdmobInterstitialIdList() != null &&
                    ADSMainClass.getAdmobInterstitialIdList().size() != 0 && ADSMainClass.getAdmobInterstitialIdList().size() != admobInterstitialIndex) {
                admobInterstitialLoaded = true;
                ADSMainClass.setAdsAdmobInterstitialID(ADSMainClass.getAdmobInterstitialIdList().get(admobInterstitialIndex));
                admobInterstitialIndex++;
            } else {
                admobInterstitialLoaded = false;
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
