/*
 * Load listener for a Facebook native ad. On success it inflates a medium or large layout into the
 * container, binds the ad there through NativeAdManager and caches the view. On error it asks
 * NativeAdManager to load again.
 */
package com.dalvilor.chat.Advertisement;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAdListener;
import com.dalvilor.chat.R;

public final class FbNativeAdListener implements NativeAdListener {

    public final Context context;
    public final LinearLayout container;
    public final LinearLayout secondaryContainer;
    public final boolean useMediumLayout;

    public FbNativeAdListener(Context context, LinearLayout container, LinearLayout secondaryContainer, boolean useMediumLayout) {
        this.context = context;
        this.container = container;
        this.secondaryContainer = secondaryContainer;
        this.useMediumLayout = useMediumLayout;
    }

    /**
     * Media, impression and click events need no handling here.
     */
    @Override
    public void onMediaDownloaded(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onAdLoaded(Ad ad) {

        // By Java operator precedence this reads: not one-by-one mode, or a non-empty id list
        // whose size equals facebookIndex. In either case the index goes back to zero. Example: a
        // list of 3 with facebookIndex at 3 resets it.
        if(!ADSMainClass.getAdsOneByOneIDS()
                || ADSMainClass.getFBNativeFullList() != null
                && ADSMainClass.getFBNativeFullList().size() != 0
                && ADSMainClass.getFBNativeFullList().size() == NativeAdManager.facebookIndex) {
            NativeAdManager.facebookIndex = 0;
        }

        // This binds NativeAdManager.facebookAd, not the ad passed in, and only in "Load" mode
        // once that ad reports loaded. The inflated view is cached under key 0.
        if(ADSMainClass.getAdsTypeManage().equals("Load")
                && NativeAdManager.facebookAd != null
                && NativeAdManager.facebookAd.isAdLoaded()) {

            container.removeAllViews();
            LayoutInflater inflater = LayoutInflater.from(context);
            LinearLayout adView = (LinearLayout) inflater.inflate(useMediumLayout ? R.layout.fb_med_native : R.layout.fb_big_native, null, false);
            container.addView(adView);
            NativeAdManager.bindFacebookAd(context, NativeAdManager.facebookAd, container, secondaryContainer, adView);

            AdViewCache.adViews.put(0, adView);
        }

    }

    @Override
    public void onError(Ad ad, AdError adError) {

        NativeAdManager.loadFacebookAd(context, container, secondaryContainer, useMediumLayout);
    }

}
