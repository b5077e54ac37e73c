/*
 * Robolectric tests for the theme and swipe-action settings screens. The first picks a theme from
 * the theme list, checks the stored color, and checks that a settings screen left in the
 * background comes back as a new instance using the new primary color. The second opens each swipe
 * side's picker dialog, chooses an option, and checks that the two sides are stored and labelled
 * independently.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.main.Activity.MainSettingActivity;
import com.dalvilor.chat.main.Activity.SetThemeActivity;
import com.dalvilor.chat.main.Activity.SwipeActionActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import utils.ActivityUtils;

@RunWith(RobolectricTestRunner.class)
public class ThemeAndSwipeTest {

    /**
     * Firebase and remote-config defaults are set before any activity is built. The static click
     * counter is reset so each test starts from the same count whatever ran before.
     */
    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        InterstitialAdManager.clickCount = 0;
    }

    /**
     * Resolves colorPrimary through the activity's own theme, following references, so value.data
     * holds the color the screen really uses.
     */
    private static int primaryColor(Activity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, value, true);
        return value.data;
    }

    @Test
    public void chosenThemeIsStoredAndOpenScreensFollowIt() {
        ActivityController<MainSettingActivity> settings = Robolectric.buildActivity(MainSettingActivity.class).setup();
        MainSettingActivity before = settings.get();
        // The primary color with no theme chosen yet.
        assertEquals(0xFF007AF5, primaryColor(before));
        // Pausing and stopping leaves the settings screen in the background, as when the user
        // opens the theme picker from it.
        settings.pause().stop();

        SetThemeActivity themes = Robolectric.buildActivity(SetThemeActivity.class).setup().get();
        RecyclerView list = themes.findViewById(R.id.theme_list);
        // Measuring with 0 gives both dimensions an unspecified size. The 4000 px tall layout
        // makes sure the row at position 2 is bound, so it has a view holder to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The choice is persisted in config, not just shown on screen.
        assertEquals(0xFF2196F3, ActivityUtils.getConfig(themes).getThemeColor());

        // Brings the stopped settings screen back to the front, as when returning from the theme
        // picker.
        settings.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A different instance means the screen was recreated on return rather than kept, and the
        // new theme comes with that recreation.
        assertNotSame(before, settings.get());
        assertEquals(0xFF2196F3, primaryColor(settings.get()));
    }

    @Test
    public void eachSwipeSideShowsItsOwnChoice() {
        SwipeActionActivity activity = Robolectric.buildActivity(SwipeActionActivity.class).setup().get();
        // With nothing chosen yet, the left-side preview starts hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.showLeft).getVisibility());

        activity.findViewById(R.id.changeLeftAction).performClick();
        // The picker dialog's options are found by view id. Picking id 1 here and id 2 below is
        // what makes the stored values 1 and 2 checked later.
        ShadowDialog.getLatestDialog().findViewById(1).performClick();
        activity.findViewById(R.id.changeRightAction).performClick();
        ShadowDialog.getLatestDialog().findViewById(2).performClick();

        assertEquals(1, ActivityUtils.getConfig(activity).getLeftAction());
        assertEquals(2, ActivityUtils.getConfig(activity).getRightAction());
        // Choosing a left action reveals the left preview and labels each side with its own
        // choice: 1 shows "Archive" and 2 shows "Delete".
        assertEquals(View.VISIBLE, activity.findViewById(R.id.showLeft).getVisibility());
        assertEquals("Archive", ((TextView) activity.findViewById(R.id.leftSwipeValueText)).getText().toString());
        assertEquals("Delete", ((TextView) activity.findViewById(R.id.rightSwipeValueText)).getText().toString());
    }
}
