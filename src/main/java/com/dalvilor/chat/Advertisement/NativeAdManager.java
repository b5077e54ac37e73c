/*
 * Shows native ads from Facebook Audience Network or AdMob inside a caller's container, hiding a
 * placeholder once an ad is bound. showNativeAd is the entry point: it counts calls to space ads
 * out, shows whatever ad is already held in the shared static fields, then starts the next request
 * through loadFacebookAd or loadAdmobAd. Those loaders walk per-network ID lists with static
 * cursors, and one hands off to the other when its list runs out, with the config's display type
 * deciding which direction is allowed. bindFacebookAd and populateAdmobView copy one loaded ad's
 * assets into an inflated layout. All state is static, so every container shares one ad per
 * network, one set of cursors and one counter.
 */
package com.dalvilor.chat.Advertisement;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.dalvilor.chat.R;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdManager {
    /**
     * Listener of the most recent Facebook request, replaced each time loadFacebookAd reaches the
     * network.
     */
    public static FbNativeAdListener facebookListener;
    /**
     * Facebook ad of the latest request; showNativeAd binds it only once isAdLoaded reports true,
     * so a request still in flight is skipped.
     */
    public static NativeAd facebookAd;
    /**
     * AdMob ad held for display; this class only reads it, and showNativeAd shows any non-null
     * value.
     */
    public static com.google.android.gms.ads.nativead.NativeAd admobAd;
    /**
     * True when loadFacebookAd picked an ID from the list on its last call, not when an ad has
     * actually arrived.
     */
    public static boolean facebookLoaded;
    /**
     * True when loadAdmobAd picked an ID from the list on its last call, not when an ad has
     * actually arrived.
     */
    public static boolean admobLoaded;
    /**
     * Next position in the Facebook ID list; wraps to 0 once it reaches the list size.
     */
    public static int facebookIndex = 0;
    /**
     * Next position in the AdMob ID list; showNativeAd resets it to 0, so each show walks the list
     * from its first ID.
     */
    public static int admobIndex = 0;
    /**
     * Gates AdMob requests on the big path when the display type is not facebook: cleared when
     * such a request starts and set again once the AdMob list runs out.
     */
    public static boolean firstLoad = true;
    /**
     * Size passed to the last showNativeAd call; "big" picks the big layouts and any other value
     * the medium ones.
     */
    public static String adSize = "small";
    /**
     * Calls skipped since the last shown ad; an ad is shown when it equals getNativeByPage. With
     * getNativeByPage of 2, calls one and two hide the ad and count 0 to 1 to 2, and call three
     * shows it and resets to 0, so one call in three shows.
     */
    public static int nativeByPageCount = 0;

    /**
     * Reveals the container and binds a loaded Facebook ad into adLayout, whose child views must
     * carry the ids looked up below.
     */
    public static void bindFacebookAd(Context context, NativeAd nativeAd, LinearLayout adContainer, LinearLayout placeholder, LinearLayout adLayout) {
        placeholder.setVisibility(View.GONE);
        adContainer.setVisibility(View.VISIBLE);
        // Releases any view the ad was registered with earlier, since the same ad object can be
        // bound again on a later show.
        nativeAd.unregisterView();
        LinearLayout adChoicesContainer = adLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(context, nativeAd, null);
        // Clearing first keeps repeated binds from stacking several options views in the choices
        // container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        MediaView nativeAdIcon = adLayout.findViewById(R.id.native_ad_icon);
        TextView nativeAdTitle = adLayout.findViewById(R.id.native_ad_title);
        MediaView nativeAdMedia = adLayout.findViewById(R.id.native_ad_media);
        TextView nativeAdSocialContext = adLayout.findViewById(R.id.native_ad_social_context);
        TextView nativeAdBody = adLayout.findViewById(R.id.native_ad_body);
        TextView sponsoredLabel = adLayout.findViewById(R.id.native_ad_sponsored_label);
        TextView nativeAdCallToAction = adLayout.findViewById(R.id.native_ad_call_to_action);
        nativeAdTitle.setText(nativeAd.getAdvertiserName());
        nativeAdBody.setText(nativeAd.getAdBodyText());
        nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout doesn't shift when an
        // ad has no call to action.
        nativeAdCallToAction.setVisibility(nativeAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        sponsoredLabel.setText(nativeAd.getSponsoredTranslation());
        // Only the title and the call-to-action button become click targets; the media and icon
        // views are handed to the ad separately in the register call.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);
        nativeAd.registerViewForInteraction(adLayout, nativeAdMedia, nativeAdIcon, clickableViews);
    }

    /**
     * Fills an inflated AdMob NativeAdView from a loaded ad; every asset view is registered with
     * adView first, and setNativeAd comes only after they are set and filled.
     */
    public static void populateAdmobView(com.google.android.gms.ads.nativead.NativeAd nativeAd, NativeAdView adView) {
        com.google.android.gms.ads.nativead.MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));
        ((TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        // Button colours come from the config as colour strings; if one is missing or can't be
        // parsed, the exception is printed and the layout's own colours stay.
        try {
            ((TextView) adView.getCallToActionView()).setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(ADSMainClass.getNativeButtonColor())));
            ((TextView) adView.getCallToActionView()).setTextColor(Color.parseColor(ADSMainClass.getNativeButtonTextColor()));
        } catch (NullPointerException NPE) {
            NPE.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Body, call to action and store are hidden with INVISIBLE, which keeps their space, while
        // icon, price, rating and advertiser use GONE and collapse.
        if (nativeAd.getBody() == null) {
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
        adView.setNativeAd(nativeAd);
        // Video ads get lifecycle callbacks through VideoEndListener; image ads are cropped to
        // fill the media view instead.
        if (nativeAd.getMediaContent().hasVideoContent()) {
            nativeAd.getMediaContent().getVideoController().setVideoLifecycleCallbacks(new VideoEndListener());
        } else {
            mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP);
        }
    }

    public static void loadAdmobAd(Context context, LinearLayout adContainer, LinearLayout placeholder, boolean useMediumLayout) {
        // Takes the next AdMob native ID of the list; once all are used, the other network is tried
        try {
            // The list counts as used up when it is null, empty or the cursor equals its size.
            // With two IDs, calls pick ID 0 then ID 1 and leave the cursor at 2, so the third call
            // finds no ID and falls back.
            if (ADSMainClass.getAdmobFullNativeIDList() == null || ADSMainClass.getAdmobFullNativeIDList().size() == 0 || ADSMainClass.getAdmobFullNativeIDList().size() == admobIndex) {
                admobLoaded = false;
            } else {
                admobLoaded = true;
                ADSMainClass.setAdsAdmobNativeID(ADSMainClass.getAdmobFullNativeIDList().get(admobIndex));
                admobIndex = admobIndex + 1;
            }
        } catch (Exception e) {
            // If the config lookup throws, admobLoaded keeps its value from the previous call and
            // decides the branch below.
            e.printStackTrace();
        }
        if (!admobLoaded) {
            // Setting firstLoad again lets the next big show on the non-facebook path start a new
            // AdMob request chain.
            firstLoad = true;
            // The hand-off runs one way per display type: loadFacebookAd calls back here only when
            // the type is facebook, and this line calls it only when it is not, so the two never
            // loop.
            if (!ADSMainClass.getAdsDisplayType().equals("facebook")) {
                loadFacebookAd(context, adContainer, placeholder, useMediumLayout);
            } else if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                adContainer.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
            }
            return;
        }
        String id = ADSMainClass.getAdsAdmobNativeID();
        // AdmobNativeLoadedListener receives the loaded ad, and AdMobBannerListener receives the
        // request's ad events along with the layout choice.
        AdLoader adloader = new AdLoader.Builder(context, id).forNativeAd(new AdmobNativeLoadedListener(context, placeholder, adContainer)).withAdListener((new AdMobBannerListener(context, adContainer, placeholder, useMediumLayout))).build();
        adloader.loadAd(new AdRequest.Builder().build());
    }

    public static void loadFacebookAd(Context context, LinearLayout adContainer, LinearLayout placeholder, boolean useMediumLayout) {
        // Takes the next Facebook native ID of the list; the index starts over once all are used
        try {
            // Unlike the AdMob cursor, this one wraps to 0 when the list is used up, so the next
            // call starts over; the call that wraps still requests nothing.
            if (ADSMainClass.getFBNativeFullList() == null || ADSMainClass.getFBNativeFullList().size() == 0 || ADSMainClass.getFBNativeFullList().size() == facebookIndex) {
                facebookIndex = 0;
                facebookLoaded = false;
            } else {
                facebookLoaded = true;
                ADSMainClass.setFBNativeId(ADSMainClass.getFBNativeFullList().get(facebookIndex));
                facebookIndex = facebookIndex + 1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!facebookLoaded) {
            // Hands off to AdMob only when Facebook is the primary network.
            if (ADSMainClass.getAdsDisplayType().equals("facebook")) {
                loadAdmobAd(context, adContainer, placeholder, useMediumLayout);
            } else if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                adContainer.setVisibility(View.GONE);
                placeholder.setVisibility(View.GONE);
            }
            return;
        }
        // A new ad object is created for every request, replacing the shared facebookAd even if
        // the previous one had loaded but was never shown.
        facebookAd = new NativeAd(context, ADSMainClass.getFBNativeId());
        facebookListener = new FbNativeAdListener(context, adContainer, placeholder, useMediumLayout);
        if (!facebookAd.isAdLoaded()) {
            facebookAd.loadAd(facebookAd.buildLoadAdConfig().withAdListener(facebookListener).build());
        }
    }

    /**
     * Decides whether this call shows an ad at all, displays any ad already held, then requests
     * the next one for a later call.
     */
    public static void showNativeAd(Context context, LinearLayout adContainer, LinearLayout placeholder, String adSize) {
        NativeAdManager.adSize = adSize;
        // Resetting the AdMob cursor makes each show start again from the first AdMob ID.
        admobIndex = 0;
        // Ads-free users get both views hidden, and no request is started.
        if (ADSMainClass.getAds_Free()) {
            placeholder.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        } else if (nativeByPageCount == ADSMainClass.getNativeByPage()) {
            nativeByPageCount = 0;
            // Facebook primary: a loaded Facebook ad is preferred, then a held AdMob ad, otherwise
            // the area is hidden.
            if (ADSMainClass.getAdsDisplayType().equals("facebook")) {
                if (adSize.equals("big")) {
                    // In Load mode nothing held is shown here; only the new request below runs.
                    if (!ADSMainClass.getAdsTypeManage().equals("Load")) {
                        if (facebookAd != null && facebookAd.isAdLoaded()) {
                            adContainer.removeAllViews();
                            // adSize was stored from the argument above, so in this big branch the
                            // choice always resolves to fb_big_native.
                            LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(NativeAdManager.adSize.equals("big") ? R.layout.fb_big_native : R.layout.fb_med_native, null, false);
                            adContainer.addView(adView);
                            bindFacebookAd(context, facebookAd, adContainer, placeholder, adView);
                            // The shown view is stored under key 0 of AdViewCache.adViews, where
                            // each show puts its view.
                            AdViewCache.adViews.put(0, adView);
                        } else if (admobAd != null) {
                            NativeAdView adView = (NativeAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.admob_big_native_ad, null);
                            placeholder.setVisibility(View.GONE);
                            adContainer.setVisibility(View.VISIBLE);
                            populateAdmobView(admobAd, adView);
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                            AdViewCache.adViews.put(0, adView);
                        } else {
                            adContainer.setVisibility(View.GONE);
                            placeholder.setVisibility(View.GONE);
                        }
                    }
                    // A new Facebook ad is requested on every shown call, with useMediumLayout
                    // false for the big size and true for the others.
                    loadFacebookAd(context, adContainer, placeholder, false);
                } else {
                    if (!ADSMainClass.getAdsTypeManage().equals("Load")) {
                        if (facebookAd != null && facebookAd.isAdLoaded()) {
                            adContainer.removeAllViews();
                            LinearLayout adView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.fb_med_native, null, false);
                            adContainer.addView(adView);
                            bindFacebookAd(context, facebookAd, adContainer, placeholder, adView);
                            AdViewCache.adViews.put(0, adView);
                        } else if (admobAd != null) {
                            NativeAdView adView = (NativeAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(adSize.equals("big") ? R.layout.admob_big_native_ad : R.layout.admob_mid_native_ad, null);
                            placeholder.setVisibility(View.GONE);
                            adContainer.setVisibility(View.VISIBLE);
                            populateAdmobView(admobAd, adView);
                            adContainer.removeAllViews();
                            adContainer.addView(adView);
                            AdViewCache.adViews.put(0, adView);
                        } else {
                            adContainer.setVisibility(View.GONE);
                            placeholder.setVisibility(View.GONE);
                        }
                    }
                    loadFacebookAd(context, adContainer, placeholder, true);
                }

            } else if (adSize.equals("big")) {
                // AdMob primary, big size: in Load mode only a call made while firstLoad is set
                // starts a request, and later calls return at once until loadAdmobAd runs out of
                // IDs and sets the flag again.
                if (ADSMainClass.getAdsTypeManage().equals("Load")) {
                    if (!firstLoad) {
                        return;
                    }
                    firstLoad = false;
                    loadAdmobAd(context, adContainer, placeholder, false);
                    return;
                }
                // Outside Load mode the held AdMob ad is preferred, then a loaded Facebook ad in
                // the big Facebook layout, otherwise the area is hidden.
                if (admobAd != null) {
                    NativeAdView adView = (NativeAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(adSize.equals("big") ? R.layout.admob_big_native_ad : R.layout.admob_mid_native_ad, null);
                    placeholder.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                    populateAdmobView(admobAd, adView);
                    adContainer.removeAllViews();
                    adContainer.addView(adView);
                    AdViewCache.adViews.put(0, adView);
                } else if (facebookAd == null || !facebookAd.isAdLoaded()) {
                    adContainer.setVisibility(View.GONE);
                    placeholder.setVisibility(View.GONE);
                } else {
                    LayoutInflater layoutInflater = LayoutInflater.from(context);
                    adContainer.removeAllViews();
                    LinearLayout adView = (LinearLayout) layoutInflater.inflate(R.layout.fb_big_native, null, false);
                    adContainer.addView(adView);
                    bindFacebookAd(context, facebookAd, adContainer, placeholder, adView);
                    AdViewCache.adViews.put(0, adView);
                }
                // The AdMob request is gated by firstLoad here as well, so later shown calls reuse
                // the held ads without a new request.
                if (!firstLoad) {
                    return;
                }
                firstLoad = false;
                loadAdmobAd(context, adContainer, placeholder, false);
                return;
            } else {
                // Medium size with AdMob primary follows the same order of preference, though a
                // Facebook ad still uses the big Facebook layout.
                if (!ADSMainClass.getAdsTypeManage().equals("Load")) {
                    if (admobAd != null) {
                        NativeAdView adView = (NativeAdView) ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.admob_mid_native_ad, null);
                        placeholder.setVisibility(View.GONE);
                        adContainer.setVisibility(View.VISIBLE);
                        populateAdmobView(admobAd, adView);
                        adContainer.removeAllViews();
                        adContainer.addView(adView);
                        AdViewCache.adViews.put(0, adView);
                    } else if (facebookAd == null || !facebookAd.isAdLoaded()) {
                        adContainer.setVisibility(View.GONE);
                        placeholder.setVisibility(View.GONE);
                    } else {
                        LayoutInflater layoutInflater = LayoutInflater.from(context);
                        adContainer.removeAllViews();
                        LinearLayout adView = (LinearLayout) layoutInflater.inflate(R.layout.fb_big_native, null, false);
                        adContainer.addView(adView);
                        bindFacebookAd(context, facebookAd, adContainer, placeholder, adView);
                        AdViewCache.adViews.put(0, adView);
                    }
                }
                // Unlike the big path, the medium path requests a new AdMob ad on every shown
                // call, with no firstLoad gate.
                loadAdmobAd(context, adContainer, placeholder, true);
                return;
            }
        } else {
            // Calls below the page count only advance the counter and keep both views hidden.
            nativeByPageCount = nativeByPageCount + 1;
            placeholder.setVisibility(View.GONE);
            adContainer.setVisibility(View.GONE);
        }
    }
}
