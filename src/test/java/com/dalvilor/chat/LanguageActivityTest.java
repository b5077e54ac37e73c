/*
 * Opens the language picker in two ways, told apart by the language_screen_available extra: as the
 * first-run step, or from settings. It then checks the back button, the list, the stored choice
 * and how the screen exits. Firebase and the Remote Config defaults are set up first. The static
 * interstitial click counter is zeroed so that earlier tests cannot change the gate's behaviour.
 * open() builds the activity through resume and then measures and lays out the RecyclerView by
 * hand, so that view holders exist at fixed positions to be clicked.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.main.Activity.LanguageActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import utils.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        InterstitialAdManager.clickCount = 0;
    }

    private LanguageActivity open(boolean fromSettings) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LanguageActivity.class).putExtra("language_screen_available", fromSettings);
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().languageList;
        // A measure spec of 0 is UNSPECIFIED mode with size zero. The explicit 1000 by 4000 layout
        // then gives room for all nine rows to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return activity;
    }

    @Test
    public void firstRunPicksALanguageThenConfirmOpensTheMainScreen() {
        LanguageActivity activity = open(false);
        assertEquals(View.GONE, activity.getBinding().ivBack.getVisibility());
        RecyclerView list = activity.getBinding().languageList;
        assertEquals(9, list.getAdapter().getItemCount());
        // Position 4 is the fifth of the nine entries and is expected to be French. The click
        // stores "fr" in the config at once, before confirm is pressed.
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        assertEquals("fr", ActivityUtils.getConfig(activity).getLanguage());

        activity.getBinding().confirmButton.performClick();
        // Idles the main looper so that work posted by confirm, including starting the next
        // screen, runs before the checks.
        shadowOf(Looper.getMainLooper()).idle();
        // The set_language_screen flag records that the first-run language step has been
        // completed.
        assertTrue(ActivityUtils.getConfig(activity).prefs.getBoolean("set_language_screen", false));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void openedFromSettingsShowsBackAndConfirmReturnsOk() {
        LanguageActivity activity = open(true);
        assertEquals(View.VISIBLE, activity.getBinding().ivBack.getVisibility());
        activity.getBinding().confirmButton.performClick();
        // When opened from settings, confirm hands RESULT_OK back to the caller and finishes the
        // picker.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
