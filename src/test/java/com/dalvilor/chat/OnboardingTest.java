/*
 * Walks the onboarding screens. The default-SMS screen starts a request for a result, and once the
 * result is OK it moves on to the permission screen. On the permission screen, tapping the first
 * row goes on to the language screen when permissions and overlay access are in place. Two side
 * paths are covered. With overlay access missing, the overlay settings open, and the flow
 * continues after a second of looper time. With notifications denied, an explanation dialog leads
 * to the app's details settings.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import com.dalvilor.chat.main.Activity.LanguageActivity;
import com.dalvilor.chat.main.Activity.PermissionActivity;
import com.dalvilor.chat.main.Activity.SetDefaultActivity;
import com.dalvilor.chat.main.CallFunction.Activity.OverlayPermissionActivity;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSettings;
import utils.ActivityUtils;

/** The onboarding screens the splash opens: default-SMS request, then the permission chain and overlay step. */
@RunWith(RobolectricTestRunner.class)
public class OnboardingTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The runtime permissions are granted up front, so each test changes only the one it is
        // about, as the notifications test does by denying one again.
        shadowOf(app).grantPermissions(Manifest.permission.CALL_PHONE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_CONTACTS, Manifest.permission.POST_NOTIFICATIONS);
    }

    @Test
    public void setDefaultAsksForTheSmsRoleThenOpensPermissions() {
        SetDefaultActivity activity = Robolectric.buildActivity(SetDefaultActivity.class).setup().get();
        activity.getBinding().actionButton.performClick();
        // The SMS-role request is started for a result; 1220 is the request code the activity is
        // expected to use, and the OK result is fed back to it by hand.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1220, request.requestCode);
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent());
        assertEquals(PermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void grantedPermissionsAndOverlayGoOnToTheLanguageScreen() {
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.getBinding().rowFirst.performClick();
        assertTrue(activity.getBinding().switchFirst.isChecked());
        // Tapping the row also stores the flag that the splash screen reads to skip the permission
        // screen on later starts.
        assertTrue(ActivityUtils.getConfig(activity).prefs.getBoolean("allow_permission_screen", false));
        assertEquals(LanguageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void missingOverlayOpensItsSettingsWithTheHintThenGoesOnOnceAllowed() {
        ShadowSettings.setCanDrawOverlays(false);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.getBinding().rowFirst.performClick();
        // Without overlay access, the row opens the system overlay settings for a result instead
        // of moving on.
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.intent.getAction());
        // The user allows the overlay in its settings; the poll then goes on, and the hint shows 1 s after the request.
        ShadowSettings.setCanDrawOverlays(true);
        // Advancing the main looper by one second runs both the delayed hint and the overlay
        // check. Since the order in which they start activities is not fixed here, the two started
        // screens are collected into a set.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        java.util.Set<String> opened = new java.util.HashSet<>();
        opened.add(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        opened.add(shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(opened.contains(OverlayPermissionActivity.class.getName()));
        assertTrue(opened.contains(LanguageActivity.class.getName()));
    }

    @Test
    public void deniedNotificationsExplainThenOkOpensTheAppSettings() {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowSettings.setCanDrawOverlays(true);
        PermissionActivity activity = Robolectric.buildActivity(PermissionActivity.class).setup().get();
        activity.getBinding().rowFirst.performClick();
        // The denial is delivered directly with the activity's own request code; -1 is
        // PackageManager.PERMISSION_DENIED.
        activity.onRequestPermissionsResult(activity.REQUEST_CODE, new String[] {Manifest.permission.POST_NOTIFICATIONS}, new int[] {-1});
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(((android.widget.TextView) dialog.findViewById(R.id.message)).getText().toString().startsWith("Allow notifications"));
        ((androidx.appcompat.app.AlertDialog) dialog).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs any work the positive click posted before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }
}
