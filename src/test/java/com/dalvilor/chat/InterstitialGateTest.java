/*
 * Runs InterstitialAdManager's gate from a plain AppCompatActivity and counts how often the gated
 * callback runs. The gate is steered through static state: the manager's click counter and ready
 * flag, and the no-fill test switches of both ad libraries. setUp resets all of that before each
 * test, because static fields outlive a single test. Idling the main looper lets posted ad work
 * and the dialog's close callback run before the count is checked.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Every action behind the interstitial gate goes on: below the click threshold, after the ad, and with no fill. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialGateTest {
    private AppCompatActivity activity;
    /**
     * A one-slot array lets the lambdas increment it. JUnit builds a new test instance per method,
     * so it starts at zero each time.
     */
    private final int[] done = {0};

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        InterstitialAdManager.clickCount = 0;
        InterstitialAdManager.interstitialReady = true;
        AdRequest.testNoFill = false;
        AdSettings.testNoFill = false;
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void actionWaitsForTheShownAdToClose() {
        InterstitialAdManager.showInterstitial(activity, () -> done[0]++);
        InterstitialAdManager.showInterstitial(activity, () -> done[0]++);
        assertEquals("below the ads_click threshold the action runs at once", 2, done[0]);

        // This third call shows the ad instead of running the action. The count stays at 2 until
        // the dialog is dismissed and the looper runs the close callback.
        InterstitialAdManager.showInterstitial(activity, () -> done[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(2, done[0]);
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, done[0]);
    }

    @Test
    public void actionGoesOnWhenNoNetworkFills() {
        AdRequest.testNoFill = true;
        AdSettings.testNoFill = true;
        // Starting at 2 makes this single call the one that would show an ad, as the third call
        // does above. With no fill from either network, the action still runs exactly once.
        InterstitialAdManager.clickCount = 2;
        InterstitialAdManager.showInterstitial(activity, () -> done[0]++);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, done[0]);
    }
}
