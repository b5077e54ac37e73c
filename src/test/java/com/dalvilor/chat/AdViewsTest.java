/*
 * Robolectric tests of two ad views: each is built in a bare AppCompatActivity and set as its
 * content, then the main looper is idled before the test looks inside the view's slot layout.
 * Remote config is reset to the app's defaults before each test.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import androidx.appcompat.app.AppCompatActivity;
import com.dalvilor.chat.Advertisement.Views.ADSBigNative;
import com.dalvilor.chat.Advertisement.Views.ADSSmallBannerNative;
import com.google.android.gms.ads.AdView;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ad slots the layouts place: the bottom banner and the big native ad fill from the local test ads. */
@RunWith(RobolectricTestRunner.class)
public class AdViewsTest {
    private AppCompatActivity activity;

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        // serverValues is static, so clearing it stops values put by an earlier test from reaching
        // this test's fetch.
        FirebaseRemoteConfig.serverValues.clear();
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        FirebaseRemoteConfig.getInstance().fetchAndActivate();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Depth-first search: true if the view itself or any view below it is an instance of type; a
     * leaf that doesn't match gives false.
     */
    private static boolean holds(View view, Class<?> type) {
        if (type.isInstance(view)) return true;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                if (holds(((android.view.ViewGroup) view).getChildAt(i), type)) return true;
            }
        }
        return false;
    }

    @Test
    public void bottomBannerShowsTheAdmobBanner() {
        ADSSmallBannerNative banner = new ADSSmallBannerNative(activity, null);
        activity.setContentView(banner);
        // Runs the tasks already queued on the main looper, so work the view posted while
        // attaching is done before the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout adSlot = banner.findViewById(R.id.KP_Main_Native);
        assertEquals(View.VISIBLE, adSlot.getVisibility());
        assertTrue(holds(adSlot, AdView.class));
    }

    @Test
    public void bigNativeSlotFillsWithANativeAd() {
        ADSBigNative slot = new ADSBigNative(activity, null);
        activity.setContentView(slot);
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout ad = slot.findViewById(R.id.llnative_full);
        // Any child counts: the test checks only that the slot was filled, not with which view.
        assertTrue(ad.getChildCount() > 0);
    }
}
