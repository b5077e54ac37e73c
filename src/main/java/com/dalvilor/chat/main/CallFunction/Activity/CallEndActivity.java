/*
 * Shows a finished call's details from the intent extras: the number, the call type, start and end
 * as short clock times, and an already formatted duration. It then starts the ad loads and, on
 * first creation, adds the actions and reminder fragments. The ad network comes from
 * ADSMainClass's display type, and only the first ID of each list is used.
 */
package com.dalvilor.chat.main.CallFunction.Activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.dalvilor.chat.Advertisement.ADSMainClass;
import com.dalvilor.chat.R;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.text.DateFormat;
import java.util.Date;
import java.util.List;

import app.ads.callend.CallEndAdmobNativeListener;
import app.ads.callend.CallEndBannerAdListener;
import app.ads.callend.CallEndFacebookBannerListener;
import app.ads.callend.CallEndNativeAdListener;

import app.reminders.MoreFragment;
import app.reminders.ReminderFragment;

/**
 * The after-call screen PhoneCallStateService opens: the number, call type, times and duration, the
 * quick actions (MoreFragment), the reminder form and list (ReminderFragment) and the call-end ads.
 */
public class CallEndActivity extends AppCompatActivity {
    public static com.google.android.gms.ads.nativead.NativeAd nativeAd;
    /**
     * Set by each Facebook load in loadAds; being static, a newer CallEndActivity replaces the
     * previous one's ad.
     */
    public static com.facebook.ads.NativeAd fbNativeAd;
    /**
     * Looked up in onCreate before loadAds runs, because loadAds hides it when no ad will load.
     */
    public LinearLayout adLoadingView;
    public LinearLayout nativeAdContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_end);
        // A missing StartTime or EndTime extra defaults to 0, so it formats as the epoch's clock
        // time in the device's zone.
        DateFormat timeFormat = DateFormat.getTimeInstance(DateFormat.SHORT);
        ((TextView) findViewById(R.id.callNumber)).setText(getIntent().getStringExtra("mobile_number"));
        ((TextView) findViewById(R.id.callType)).setText(getIntent().getStringExtra("CallType"));
        ((TextView) findViewById(R.id.callTime)).setText(timeFormat.format(new Date(getIntent().getLongExtra("StartTime", 0)))
                + " - " + timeFormat.format(new Date(getIntent().getLongExtra("EndTime", 0))));
        ((TextView) findViewById(R.id.callDuration)).setText(getIntent().getStringExtra("formattedDuration"));
        adLoadingView = findViewById(R.id.adLoadingView);
        nativeAdContainer = findViewById(R.id.nativeAdContainer);
        loadAds();
        // Only on first creation: after a recreation the fragment manager restores both fragments,
        // and adding them again would stack duplicates.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.moreContainer, new MoreFragment())
                    .add(R.id.reminderContainer, new ReminderFragment()).commit();
        }
    }

    /** The native ad and the banner of the network the remote config prefers; ad-free hides the loading view. */
    private void loadAds() {
        // Any display type other than "facebook" takes the AdMob lists.
        boolean facebook = ADSMainClass.getAdsDisplayType().equals("facebook");
        List<String> nativeIds = facebook ? ADSMainClass.getFB_Call_End_Native_ID_List() : ADSMainClass.getAdmobFullNativeIDList();
        List<String> bannerIds = facebook ? ADSMainClass.getFBNativeBannerIdList() : ADSMainClass.getAdmobBannerIdList();
        // Ad-free mode, or an empty native or banner ID list on the chosen network, skips both
        // loads.
        if (ADSMainClass.getAds_Free() || nativeIds.isEmpty() || bannerIds.isEmpty()) {
            adLoadingView.setVisibility(View.GONE);
            return;
        }
        FrameLayout bannerContainer = findViewById(R.id.bannerContainer);
        if (facebook) {
            fbNativeAd = new com.facebook.ads.NativeAd(this, nativeIds.get(0));
            fbNativeAd.loadAd(fbNativeAd.buildLoadAdConfig().withAdListener(new CallEndNativeAdListener(this)).build());
            // A fixed 50dp-tall Facebook banner, added to the container before its load starts.
            com.facebook.ads.AdView banner = new com.facebook.ads.AdView(this, bannerIds.get(0), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            banner.setAdListener(new CallEndFacebookBannerListener(this));
            bannerContainer.addView(banner);
            banner.loadAd();
        } else {
            // One listener class serves both AdMob loads: selector 0 for the native ad here,
            // selector 1 for the banner below.
            new AdLoader.Builder(this, nativeIds.get(0)).forNativeAd(new CallEndAdmobNativeListener(this))
                    .withAdListener(new CallEndBannerAdListener(this, 0)).build().loadAd(new AdRequest.Builder().build());
            // The unit ID and size must be set before loadAd on an AdMob banner.
            AdView banner = new AdView(this);
            banner.setAdUnitId(bannerIds.get(0));
            banner.setAdSize(AdSize.BANNER);
            banner.setAdListener(new CallEndBannerAdListener(this, 1));
            bannerContainer.addView(banner);
            banner.loadAd(new AdRequest.Builder().build());
        }
    }
}
