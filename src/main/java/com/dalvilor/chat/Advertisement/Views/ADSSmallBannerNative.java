/*
 * Fills a small ad slot based on the settings in ADSMainClass. In ads-free mode it hides the slot.
 * Otherwise it takes a Facebook path or an AdMob path. In "Load" mode each path only starts a
 * fresh load through AdBannerHelper. In any other mode it first shows an ad already cached in
 * AdBannerHelper, or hides both layouts if none is cached, and then starts a fresh load. All of
 * this runs only in the two-argument constructor; the other constructors just call super.
 */
package com.dalvilor.chat.Advertisement.Views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalvilor.chat.Advertisement.ADSMainClass;
import com.dalvilor.chat.Advertisement.AdBannerHelper;
import com.dalvilor.chat.R;

public class ADSSmallBannerNative extends LinearLayout {

    /**
     * Static, so it is shared across instances and is overwritten by each two-argument
     * construction.
     */
    static Context context;

    public ADSSmallBannerNative(Context context) {
        super(context);
    }

    public ADSSmallBannerNative(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.layout_small_native_banner_load, this, true);

        LinearLayout kpMainLayout = findViewById(R.id.KP_Main_Layout);
        LinearLayout kpMainNative = findViewById(R.id.KP_Main_Native);

        // If the inflated layout lacks either id, the view stays empty and no shared ad state is
        // touched.
        if (kpMainLayout == null || kpMainNative == null) {
            Log.e("ADSSmallBannerNative", "Required views not found in layout.");
            return;
        }

        // Resets the shared AdBannerHelper.admobBannerIndex to 0 before any load begins, on every
        // attribute-based construction.
        AdBannerHelper.admobBannerIndex = 0;

        if (ADSMainClass.getAds_Free()) {
            // Free ads mode, hide both layouts
            kpMainLayout.setVisibility(GONE);
            kpMainNative.setVisibility(GONE);
        } else {
            // Any display type other than "facebook" falls to the AdMob branch; the getter must
            // not return null because equals is called on its result.
            if (ADSMainClass.getAdsDisplayType().equals("facebook")) {
                if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                    // Load Facebook Native Banner only
                    AdBannerHelper.loadFbNativeBanner(context, kpMainNative, kpMainLayout);
                } else {
                    // In the Facebook branch, a loaded Facebook native banner takes priority, then
                    // a cached AdMob native ad, and otherwise both layouts are hidden.
                    if (AdBannerHelper.nativeBannerAd != null && AdBannerHelper.nativeBannerAd.isAdLoaded()) {
                        kpMainNative.setVisibility(VISIBLE);
                        kpMainLayout.setVisibility(GONE);
                        kpMainNative.removeAllViews();
                        AdBannerHelper.bindFbNativeBanner(AdBannerHelper.nativeBannerAd, context, kpMainNative);
                    } else if (AdBannerHelper.nativeAd != null) {
                        // Inflated with no parent and cast, so the root of bottom_native_banner
                        // must be a NativeAdView or this throws ClassCastException.
                        NativeAdView adView = (NativeAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_native_banner, null);
                        kpMainLayout.setVisibility(GONE);
                        kpMainNative.setVisibility(VISIBLE);
                        AdBannerHelper.populateNativeAdView(AdBannerHelper.nativeAd, adView);
                        // Clears the container before adding, so repeated constructions or reloads
                        // do not stack ad views.
                        kpMainNative.removeAllViews();
                        kpMainNative.addView(adView);
                    } else {
                        kpMainLayout.setVisibility(GONE);
                        kpMainNative.setVisibility(GONE);
                    }
                    // Also load Facebook Native Banner
                    AdBannerHelper.loadFbNativeBanner(context, kpMainNative, kpMainLayout);
                }
            } else {
                // Only the exact value "banner" shows an AdMob banner with the placeholder layout
                // visible; every other value uses the AdMob native path.
                if (ADSMainClass.getBannerTypes().equals("banner")) {
                    // Show admob banner
                    kpMainLayout.setVisibility(VISIBLE);
                    AdBannerHelper.loadAdmobBanner(context, kpMainNative, kpMainLayout);
                } else {
                    if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                        // Load admob native banner only
                        AdBannerHelper.loadAdmobNative(context, kpMainNative, kpMainLayout);
                    } else {
                        // The cache order is reversed from the Facebook branch: a cached AdMob
                        // native ad is tried before a loaded Facebook native banner.
                        if (AdBannerHelper.nativeAd != null) {
                            NativeAdView adView = (NativeAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.bottom_native_banner, null);
                            kpMainLayout.setVisibility(GONE);
                            kpMainNative.setVisibility(VISIBLE);
                            AdBannerHelper.populateNativeAdView(AdBannerHelper.nativeAd, adView);
                            kpMainNative.removeAllViews();
                            kpMainNative.addView(adView);
                        } else {
                            if (AdBannerHelper.nativeBannerAd != null && AdBannerHelper.nativeBannerAd.isAdLoaded()) {
                                kpMainNative.setVisibility(VISIBLE);
                                kpMainLayout.setVisibility(GONE);
                                kpMainNative.removeAllViews();
                                AdBannerHelper.bindFbNativeBanner(AdBannerHelper.nativeBannerAd, context, kpMainNative);
                            } else {
                                kpMainLayout.setVisibility(GONE);
                                kpMainNative.setVisibility(GONE);
                            }
                        }
                        // Also load admob native banner
                        AdBannerHelper.loadAdmobNative(context, kpMainNative, kpMainLayout);
                    }
                }
            }
        }
    }


    /**
     * Like the one-argument constructor, this inflates nothing and loads no ad.
     */
    public ADSSmallBannerNative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
