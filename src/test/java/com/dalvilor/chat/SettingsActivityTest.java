/*
 * Exercises each row of the settings screen through a controller built before every test. The
 * click helper resets the interstitial click counter, clicks a view and drains the main looper, so
 * every click reaches its handler the same way. Tests then read the started intent, the stored
 * preference or the label the screen shows. Covered are the navigation rows, the option pickers,
 * the date-format dialog, the switch rows, the sync row, and both ways of leaving the screen.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.activities.ArchivedActivity;
import com.dalvilor.chat.main.Activity.BlockedScreenActivity;
import com.dalvilor.chat.main.Activity.LanguageActivity;
import com.dalvilor.chat.main.Activity.MainSettingActivity;
import com.dalvilor.chat.main.Activity.SetThemeActivity;
import com.dalvilor.chat.main.Activity.SwipeActionActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import utils.ActivityUtils;

/** Every row of the settings screen reaches its own handler. */
@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private ActivityController<MainSettingActivity> controller;

    @Before
    public void setUp() {
        FirebaseApp.initializeApp(RuntimeEnvironment.getApplication());
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(R.xml.default_config);
        // The counter is static, so it is reset here to keep a value left by another test from
        // carrying over; the click helper resets it again before every click.
        InterstitialAdManager.clickCount = 0;
        controller = Robolectric.buildActivity(MainSettingActivity.class).setup();
    }

    /**
     * Returns the live activity so callers can chain a view lookup or a shadow onto the click.
     */
    private MainSettingActivity click(int id) {
        InterstitialAdManager.clickCount = 0;
        controller.get().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private SharedPreferences prefs() {
        return ActivityUtils.getConfig(controller.get()).prefs;
    }

    /** Picks the option at index in the option picker the last click opened. */
    private void pick(int index) {
        // The index is passed as a view id, so the picker's option views must be findable by an id
        // equal to their position.
        ShadowDialog.getLatestDialog().findViewById(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void navigationRowsOpenTheirScreensAndBackLeaves() {
        // Each entry pairs a row id with the activity class it must start; the language row's
        // intent must also carry the language_screen_available flag.
        Object[][] rows = {{R.id.llTheme, SetThemeActivity.class}, {R.id.llLanguage, LanguageActivity.class},
                {R.id.llSwipeAction, SwipeActionActivity.class}, {R.id.llManageBlockNumber, BlockedScreenActivity.class},
                {R.id.llManageArchive, ArchivedActivity.class}};
        for (Object[] row : rows) {
            Intent started = shadowOf(click((Integer) row[0])).getNextStartedActivity();
            assertEquals(((Class<?>) row[1]).getName(), started.getComponent().getClassName());
            if (row[1] == LanguageActivity.class) {
                assertTrue(started.getBooleanExtra("language_screen_available", false));
            }
        }
        // The notifications row targets the system's app notification settings by action string
        // and package extra, not by class.
        Intent notifications = shadowOf(click(R.id.llNotification)).getNextStartedActivity();
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals(controller.get().getPackageName(), notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));

        // Both the back icon and the system back press must finish the screen; a second activity
        // is built for the back press because the first one is already finishing.
        assertTrue(click(R.id.ivBack).isFinishing());
        MainSettingActivity other = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    @Test
    public void pickersStoreTheirChoiceAndShowIt() {
        click(R.id.llAutoCompress);
        pick(4);
        // Option 4 is stored in bytes and shown in kilobytes: 300 × 1024 = 307200, shown as "300
        // KB".
        assertEquals(307200L, prefs().getLong("mms_file_size_limit", -1));
        assertEquals("300 KB", ((TextView) controller.get().findViewById(R.id.settings_mms_file_size_limit)).getText().toString());

        click(R.id.llFontSize);
        pick(2);
        assertEquals(2, prefs().getInt("font_size", -1));
        assertEquals("Large", ((TextView) controller.get().findViewById(R.id.fontSize)).getText().toString());

        click(R.id.llNightMode);
        pick(1);
        // The night-mode picker stores option 1 as 2 in theme_style, so the picked index and the
        // stored value differ.
        assertEquals(2, prefs().getInt("theme_style", -1));
        assertEquals("Dark", ((TextView) controller.get().findViewById(R.id.nightModeValue)).getText().toString());

        click(R.id.llDateTime);
        // The date-time dialog only applies the chosen radio button when its positive button is
        // pressed.
        AlertDialog dateTime = (AlertDialog) ShadowDialog.getLatestDialog();
        dateTime.findViewById(R.id.change_date_time_dialog_radio_four).performClick();
        dateTime.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("yyyy-MM-dd", ActivityUtils.getConfig(controller.get()).getDateFormat());
    }

    @Test
    public void switchRowsFlipTheirSwitchAndStoreIt() {
        // Each entry holds a row id, its switch id and the preference key. Each switch starts off,
        // so one click on the row turns it on.
        Object[][] rows = {{R.id.llDeliveryConformation, R.id.switchDeliveryConfirmations, "enable_delivery_reports"},
                {R.id.llSendMessage, R.id.switchSendMessage, "send_on_enter"},
                {R.id.llStripeAccents, R.id.switchStripeAccents, "use_simple_characters"},
                {R.id.llSystemFont, R.id.switchSystemFont, "IS_USING_SYSTEM_FONT"}};
        for (Object[] row : rows) {
            Switch toggle = click((Integer) row[0]).findViewById((Integer) row[1]);
            assertTrue((String) row[2], toggle.isChecked());
            assertTrue(prefs().getBoolean((String) row[2], false));
            // Clicking the switch itself turns it back off; reading with a default of true shows
            // that false was actually stored.
            click((Integer) row[1]);
            assertEquals(false, prefs().getBoolean((String) row[2], true));
        }
    }

    @Test
    public void syncRowShowsProgressThenHidesIt() {
        View progress = click(R.id.rl3).findViewById(R.id.progressBar);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // The progress bar must be gone once two seconds of main-looper time have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, progress.getVisibility());
    }
}
