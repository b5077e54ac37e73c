/*
 * The config getters read Firebase Remote Config on every call, so they follow the active config
 * with no caching here. The list getters trim each comma-separated entry and drop blanks. The
 * seven static id fields hold whatever a loader last passed to a setter, so other code can read
 * the chosen id.
 */
package com.dalvilor.chat.Advertisement;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad and app switches read from Firebase Remote Config (defaults in res/xml/default_config.xml; id lists are
 * comma-separated), and the ad ids the loaders picked last.
 */
public final class ADSMainClass {
    /**
     * Start null, and hold only values stored through the setters, never config values.
     */
    private static String adsAdmobBannerId, adsAdmobInterstitialID, adsAdmobNativeID, adsAdmobNativeIdTwo;
    private static String adsFBInterstitialID, fbNativeBannerID, fbNativeId;

    /**
     * Looked up on each call, so this class holds no instance of its own.
     */
    private static FirebaseRemoteConfig config() {
        return FirebaseRemoteConfig.getInstance();
    }

    private static List<String> ids(String key) {
        List<String> ids = new ArrayList<>();
        // Example: " a, ,b," gives [a, b], because split drops the trailing empty entry and the
        // blank entry is skipped after trimming. An empty config string gives an empty list, never
        // null.
        for (String id : config().getString(key).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    /**
     * A key with no value falls back to the defaults file, and then to Remote Config's static
     * default of false, 0 or the empty string.
     */
    public static boolean getAds_Free() { return config().getBoolean("ads_free"); }
    public static boolean getComingSoon() { return config().getBoolean("coming_soon"); }
    public static boolean getIsShowCallEnd() { return config().getBoolean("show_call_end"); }
    public static boolean getAdsOneByOneIDS() { return config().getBoolean("ads_one_by_one_ids"); }
    /**
     * The long from config is narrowed to int, so config values must stay within int range.
     */
    public static int getAdsClick() { return (int) config().getLong("ads_click"); }
    public static int getNativeByPage() { return (int) config().getLong("native_by_page"); }
    /**
     * These return the raw string, which callers compare exactly, as with "Load" for
     * ads_type_manage.
     */
    public static String getAdsDisplayType() { return config().getString("ads_display_type"); }
    public static String getAdsTypeManage() { return config().getString("ads_type_manage"); }
    public static String getBannerTypes() { return config().getString("banner_type"); }
    public static String getNativeButtonColor() { return config().getString("native_button_color"); }
    public static String getNativeButtonTextColor() { return config().getString("native_button_text_color"); }
    public static String getPrivacyPolicy() { return config().getString("privacy_policy"); }

    /**
     * Each call builds a new list, so callers may keep or change it.
     */
    public static List<String> getAdmobBannerIdList() { return ids("admob_banner_ids"); }
    public static List<String> getAdmobInterstitialIdList() { return ids("admob_interstitial_ids"); }
    public static List<String> getAdmobFullNativeIDList() { return ids("admob_native_ids"); }
    public static List<String> getAdmobCustomIdList() { return ids("admob_custom_native_ids"); }
    public static List<String> getFBInterstitialIdList() { return ids("fb_interstitial_ids"); }
    public static List<String> getFBNativeFullList() { return ids("fb_native_ids"); }
    public static List<String> getFBNativeBannerIdList() { return ids("fb_native_banner_ids"); }
    public static List<String> getFB_Call_End_Native_ID_List() { return ids("fb_call_end_native_ids"); }

    /**
     * Null until a loader sets it.
     */
    public static String getAdsAdmobBannerId() { return adsAdmobBannerId; }
    public static void setAdsAdmobBannerId(String id) { adsAdmobBannerId = id; }
    public static String getAdsAdmobInterstitialID() { return adsAdmobInterstitialID; }
    public static void setAdsAdmobInterstitialID(String id) { adsAdmobInterstitialID = id; }
    public static String getAdsAdmobNativeID() { return adsAdmobNativeID; }
    public static void setAdsAdmobNativeID(String id) { adsAdmobNativeID = id; }
    public static String getAdsAdmobNativeIdTwo() { return adsAdmobNativeIdTwo; }
    public static void setAdsAdmobNativeIdTwo(String id) { adsAdmobNativeIdTwo = id; }
    public static String getAdsFBInterstitialID() { return adsFBInterstitialID; }
    public static void setAdsFBInterstitialID(String id) { adsFBInterstitialID = id; }
    public static String getFBNativeBannerID() { return fbNativeBannerID; }
    public static void setFBNativeBannerID(String id) { fbNativeBannerID = id; }
    public static String getFBNativeId() { return fbNativeId; }
    public static void setFBNativeId(String id) { fbNativeId = id; }
}
