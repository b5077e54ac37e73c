/*
 * Loads one bottom-of-screen ad into a caller's container by walking lists of AdMob and Facebook
 * unit ids, falling back from one network to the other when a list runs out. Each loader takes the
 * next id from ADSMainClass using a static index. If it finds one, it requests an ad and passes a
 * listener that handles the result; if not, it hands off to the other network or hides both the
 * container and the placeholder. ADSMainClass's display type, banner type and type-manage settings
 * decide which network starts and whether the views are hidden. The bind and populate methods fill
 * inflated layouts from a loaded Facebook or AdMob native ad.
 */
package com.dalvilor.chat.Advertisement;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeBannerAd;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dalvilor.chat.R;
import app.generated.misc.TaggedHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so callers use the class without an instance.
 */
public abstract class AdBannerHelper {

    /**
     * Last AdMob banner view created by loadAdmobBanner; each call that gets past the id pick
     * replaces it.
     */
    public static AdView adView;
    /**
     * Last Facebook banner layout inflated by bindFbNativeBanner; each bind overwrites it.
     */
    public static LinearLayout bannerView;
    public static NativeAd nativeAd;
    public static NativeBannerAd nativeBannerAd;

    /**
     * Position of the next id to take from the AdMob custom native list; loadAdmobNative advances
     * it by one per pick and does not set it back when the list runs out.
     */
    public static int admobCustomIndex = 0;
    public static boolean admobNativeLoaded = false;

    /**
     * Position of the next AdMob banner id; like admobCustomIndex, loadAdmobBanner only ever
     * increments it.
     */
    public static int admobBannerIndex = 0;
    public static boolean admobBannerLoaded = false;

    /**
     * Position of the next Facebook native banner id; loadFbNativeBanner sets it back to zero once
     * the list is used up, so the cycle starts over on a later call.
     */
    public static int fbNativeIndex = 0;
    public static boolean fbNativeLoaded = false;

    /**
     * Picks the next AdMob banner id and loads an adaptive anchored banner into adContainer, or
     * falls back when no id is left. Example: with three ids and admobBannerIndex at 0, three
     * calls use ids 0, 1 and 2; on the fourth, size 3 equals the index and the fallback path is
     * taken. If the list lookup throws, the exception is printed and admobBannerLoaded keeps the
     * value from the previous call.
     */
    public static void loadAdmobBanner(Context context, LinearLayout adContainer, LinearLayout placeholder) {

        try {
            if (ADSMainClass.getAdmobBannerIdList() != null &&
                    ADSMainClass.getAdmobBannerIdList().size() != 0 && ADSMainClass.getAdmobBannerIdList().size() != admobBannerIndex) {
                admobBannerLoaded = true;
                ADSMainClass.setAdsAdmobBannerId(ADSMainClass.getAdmobBannerIdList().get(admobBannerIndex));
                admobBannerIndex++;
            } else {
                admobBannerLoaded = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Out of ids: unless the display type is "facebook", the Facebook native banner is tried
        // next. With "facebook" and "Load" mode, both views are hidden instead. This cannot loop,
        // because loadFbNativeBanner only calls back into AdMob when the display type is
        // "facebook".
        if(!admobBannerLoaded) {
            if (!ADSMainClass.getAdsDisplayType().equals("facebook"))
                loadFbNativeBanner(context, adContainer, placeholder);
            else if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                adContainer.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
            }
            return;
        }

        // Earlier views are cleared so only the new banner sits in the container.
        adContainer.removeAllViews();
        adView = new AdView(context);
        adView.setAdUnitId(ADSMainClass.getAdsAdmobBannerId());
        adContainer.addView(adView);

        // Determine the screen width (less decorations) to use for the ad width.
        Activity activity = (Activity) context;

        // The context must be an Activity (cast just above) to reach its window manager and to
        // size the adaptive banner; any other Context throws ClassCastException.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;
        float widthPixels = outMetrics.widthPixels;

        // Width in dp is the pixel width divided by density, truncated. Example: 1080 px at
        // density 2.75 gives 392.7, so the banner is sized for 392 dp.
        int adWidth = (int) (widthPixels / density);
        AdSize mAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, adWidth);
        adView.setAdSize(mAdSize);
        // Start loading the ad in the background.
        Bundle extras = new Bundle();
        // An empty extras bundle is attached for the AdMob adapter, so the request adds no extra
        // network parameters.
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        adView.loadAd(adRequest);
        // Paid events on this banner are reported through Firebase Analytics.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(context);
        adView.setOnPaidEventListener(new PaidEventLogger(mFirebaseAnalytics,10));

        adView.setAdListener(new AdMobAdListener(adContainer, placeholder, context));
    }

    /**
     * Uses the same id walk as loadAdmobBanner, but over the AdMob custom native list. The ad is
     * requested through an AdLoader, and the loaded native ad goes to a TaggedHolder built with
     * both views. Once the list is used up, later calls take the fallback path unless
     * admobCustomIndex is set back.
     */
    public static void loadAdmobNative(Context context, LinearLayout adContainer, LinearLayout placeholder) {

        try {
            if (ADSMainClass.getAdmobCustomIdList() != null &&
                    ADSMainClass.getAdmobCustomIdList().size() != 0 && ADSMainClass.getAdmobCustomIdList().size() != admobCustomIndex) {
                admobNativeLoaded = true;
                ADSMainClass.setAdsAdmobNativeIdTwo(ADSMainClass.getAdmobCustomIdList().get(admobCustomIndex));
                admobCustomIndex++;
            } else {
                admobNativeLoaded = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // With "facebook" as display type, this is the last step of the Facebook-first chain, so
        // in "Load" mode the views are hidden. Otherwise the Facebook native banner is tried.
        if(!admobNativeLoaded) {
            if (!ADSMainClass.getAdsDisplayType().equals("facebook"))
                loadFbNativeBanner(context, adContainer, placeholder);
            else if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                adContainer.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
            }
            return;
        }

        // Reads back the id the pick above just stored.
        String unitId = ADSMainClass.getAdsAdmobNativeIdTwo();
        AdLoader.Builder builder = new AdLoader.Builder(context, unitId);

        //Handles the loaded native ad
        TaggedHolder taggedHolder = new TaggedHolder(context, placeholder, adContainer, 21, 0);
        builder.forNativeAd(taggedHolder);

        builder.withAdListener(new AdMobAdListener(context, adContainer, placeholder));

        AdLoader adLoader = builder.build();

        Log.e("ArrayListId_bottom", "admob Native ad to loading: ");
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Picks the next Facebook native banner id and requests a native banner ad whose result goes
     * to FbBannerAdListener. Unlike the AdMob pickers, it sets fbNativeIndex back to zero when the
     * list runs out. That call falls back, and the next call starts again from the first id.
     */
    public static void loadFbNativeBanner(Context context, LinearLayout adContainer, LinearLayout placeholder) {

        try {
            if (ADSMainClass.getFBNativeBannerIdList() != null &&
                    ADSMainClass.getFBNativeBannerIdList().size() != 0 && ADSMainClass.getFBNativeBannerIdList().size() != fbNativeIndex) {
                fbNativeLoaded = true;
                ADSMainClass.setFBNativeBannerID(ADSMainClass.getFBNativeBannerIdList().get(fbNativeIndex));
                fbNativeIndex++;
            } else {
                fbNativeIndex = 0;
                fbNativeLoaded = false;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Out of ids: with "facebook" as display type, AdMob native is tried next. Otherwise both
        // views are hidden when the banner type is "banner" or the mode is "Load"; in any other
        // case they are left as they are.
        if(!fbNativeLoaded) {
            if (ADSMainClass.getAdsDisplayType().equals("facebook")) {
                loadAdmobNative(context, adContainer, placeholder);
            }else if (ADSMainClass.getBannerTypes().equals("banner")) {
                adContainer.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
            } else if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                adContainer.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
            }
            return;
        }
        // Kept in the static nativeBannerAd field; each call replaces the earlier ad object.
        nativeBannerAd = new NativeBannerAd(context, ADSMainClass.getFBNativeBannerID());
        FbBannerAdListener fbBannerAdListener = new FbBannerAdListener(context, adContainer, placeholder);

        // Request an ad
        nativeBannerAd.loadAd(
                nativeBannerAd.buildLoadAdConfig()
                        .withAdListener(fbBannerAdListener)
                        .build());
    }

    /**
     * Binds a loaded Facebook banner into adContainer. It does not clear adContainer first, so calling it
     * twice stacks banners.
     */
    public static void bindFbNativeBanner(NativeBannerAd ad, Context context, LinearLayout adContainer) {

        // Unregister last ad
        ad.unregisterView();


        // Unregistering first detaches the ad from any views it was registered to before it is
        // registered again below.
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflated with no parent, so the layout's root params only take effect once the view is
        // added to adContainer.
        bannerView = (LinearLayout) inflater.inflate(R.layout.fb_small_native_banner, null, false);

        // Add the AdChoices icon
        RelativeLayout adChoicesContainer = bannerView.findViewById(R.id.ad_choices_container);
        // The AdOptionsView is built from this ad and placed first in its container, which is
        // emptied so only one icon shows.
        AdOptionsView adOptionsView = new AdOptionsView(context, ad, null);
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);

        // Create native UI using the ad metadata.
        TextView nativeAdTitle = bannerView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = bannerView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = bannerView.findViewById(R.id.native_ad_sponsored_label);
        MediaView nativeAdIconView = bannerView.findViewById(R.id.native_icon_view);
        TextView nativeAdCallToAction = bannerView.findViewById(R.id.native_ad_call_to_action);

        // Set the Text.
        nativeAdCallToAction.setText(ad.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space, so the row layout does not shift
        // when an ad has no call to action.
        nativeAdCallToAction.setVisibility(
                ad.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);

        // The title view shows the advertiser's name rather than a headline.
        nativeAdTitle.setText(ad.getAdvertiserName());
        nativeAdSocialContext.setText(ad.getAdSocialContext());
        sponsoredLabel.setText(ad.getSponsoredTranslation());

        // Register the Title and CTA button to listen for clicks.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Pass the views that you have loaded and the clickable views to registerViewForInteraction
        ad.registerViewForInteraction(bannerView, nativeAdIconView, clickableViews);

        // Add the Native Ad View to your ad container
        adContainer.addView(bannerView);
    }

    /**
     * Registers each asset view of a NativeAdView by id, fills it from the ad, then hands the ad
     * to the view. The layout must contain every id looked up, because the checks below call
     * methods on the found views directly.
     */
    public static void populateNativeAdView(NativeAd nativeAd, NativeAdView adView) {

        // Set the media view.
        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and media content are guaranteed to be in every NativeAd.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Button colours come from ADSMainClass strings. A malformed colour makes Color.parseColor
        // throw IllegalArgumentException, caught by the second handler, and a missing button view
        // gives the NullPointerException. Either way the rest of the method still runs, and the
        // button is styled even if it is hidden below.
        try{
            TextView btn = (TextView) adView.getCallToActionView();
            btn.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ADSMainClass.getNativeButtonColor())));
            btn.setTextColor(Color.parseColor(ADSMainClass.getNativeButtonTextColor()));
        } catch (NullPointerException e){
            e.printStackTrace();
        } catch (Exception e){
            e.printStackTrace();
        }

        // These assets aren't guaranteed to be in every NativeAd, so it's important to
        // check before trying to display them.
        if (nativeAd.getBody() == null) {
            // Body, call to action and store use INVISIBLE, so their space stays; icon, price,
            // rating and advertiser use GONE and collapse.
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }

        if (nativeAd.getCallToAction() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((TextView) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }

        if (nativeAd.getIcon() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getPrice() == null) {
            adView.getPriceView().setVisibility(View.GONE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.getPrice());
        }

        if (nativeAd.getStore() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.getStore());
        }

        if (nativeAd.getStarRating() == null) {
            adView.getStarRatingView().setVisibility(View.GONE);
        } else {
            ((RatingBar) adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.getAdvertiser() == null) {
            adView.getAdvertiserView().setVisibility(View.GONE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }

        // This method tells the Google Mobile Ads SDK that you have finished populating your
        // native ad view with this native ad. The SDK will populate the adView's MediaView
        // with the media content from this native ad.
        adView.setNativeAd(nativeAd);

        // Video ads get lifecycle callbacks, image ads are cropped to fill the media view.
        if (nativeAd.getMediaContent().hasVideoContent()) {
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoEndListener());
        } else {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }

    }

}
