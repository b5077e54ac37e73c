/*
 * Bridges Facebook ads SDK banner events to mediation callbacks: a successful load hands this
 * object to the load callback and keeps the banner callback it returns. Later click and impression
 * events go through that callback, and errors fail the load.
 */
package app.ads.facebook;

import android.util.Log;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.login.b0_2;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;

import mediation.AdCallback;
import mediation.AdLoadCallback;
import mediation.BannerAd;
import mediation.BannerAdCallback;
import mediation.BannerAdConfiguration;

public final class FacebookAdListener implements BannerAd, AdListener {
   public final AdLoadCallback callback;
   public FrameLayout adContainer;
   public AdView adView;
   public BannerAdCallback presenter;

   public FacebookAdListener(BannerAdConfiguration configuration, AdLoadCallback callback, b0_2 loginHelper) {
      this.callback = callback;
   }

   @Override
   public final void onAdClicked(Ad ad) {
      // Events that arrive before onAdLoaded, while presenter is still null, are dropped; a click
      // is reported as click, open, then leaving the app.
      AdCallback adCallback = this.presenter;
      if (adCallback != null) {
         adCallback.reportAdClicked();
         this.presenter.onAdOpened();
         this.presenter.onAdLeftApplication();
      }

   }

   @Override
   public final void onAdLoaded(Ad ad) {
      this.presenter = (BannerAdCallback) this.callback.onSuccess(this);
   }

   @Override
   public final void onError(Ad ad, AdError error) {
      // Converts the SDK error to the Google ads error type, so one object serves both the log
      // line and the failure callback.
      com.google.android.gms.ads.AdError adError = FacebookMediationAdapter.getAdError(error);
      Log.w(FacebookMediationAdapter.TAG, adError.getMessage());
      this.callback.onFailure(adError);
   }

   @Override
   public final void onLoggingImpression(Ad ad) {
      AdCallback adCallback = this.presenter;
      if (adCallback != null) {
         adCallback.reportAdImpression();
      }

   }
}
