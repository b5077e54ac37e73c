/*
 * Turns each paid ad event into a Firebase Analytics "paid_ad_impression" event, carrying the ad's
 * value, currency code and precision type.
 */
package com.dalvilor.chat.Advertisement;

import android.os.Bundle;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs an ad's paid event (its revenue) to Firebase Analytics.
 */
public final class PaidEventLogger implements OnPaidEventListener {

    public final FirebaseAnalytics analytics;
    public final int kind;

    public PaidEventLogger(FirebaseAnalytics analytics, int kind) {
        this.analytics = analytics;
        this.kind = kind;
    }

    @Override
    public void onPaidEvent(AdValue adValue) {
        Bundle params = new Bundle();
        // The value comes in micros, so dividing by 1_000_000.0 gives whole currency units and
        // keeps the fraction. For example, 1,500,000 micros is logged as 1.5.
        params.putDouble("value", adValue.getValueMicros() / 1_000_000.0);
        params.putString("currency", adValue.getCurrencyCode());
        params.putInt("precision", adValue.getPrecisionType());
        analytics.logEvent("paid_ad_impression", params);
    }
}
