/*
 * Checks where the splash screen sends the user, and its side paths: the offline and
 * developer-options dialogs with retry, a pushed web link, a remote message dialog, and the
 * install-referrer check. Each test launches the splash with an intent and drains the main looper
 * before reading the next started activity. Routing depends on boolean preferences written through
 * the app config and on remote config values set by the test, and both carry over between launches
 * within one test.
 */
package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import com.dalvilor.chat.activities.MainActivity;
import com.dalvilor.chat.activities.SplashActivity;
import com.dalvilor.chat.main.Activity.CommingActivity;
import com.dalvilor.chat.main.Activity.LanguageActivity;
import com.dalvilor.chat.main.Activity.PermissionActivity;
import com.dalvilor.chat.main.Activity.SetDefaultActivity;
import com.android.installreferrer.api.InstallReferrerClient;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import app.generated.misc.AdsHelper;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import utils.ActivityUtils;

/** The start: where the splash screen routes, and its offline, restricted, push-link and message paths. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // The remote values are held statically and would leak from one test to the next, so they
        // are cleared. The referrer client is set to report the feature as unsupported, so every
        // check ends on that response code.
        FirebaseRemoteConfig.serverValues.clear();
        InstallReferrerClient.testResponseCode = InstallReferrerClient.InstallReferrerResponse.FEATURE_NOT_SUPPORTED;
        HostProviders.register();
    }

    private SplashActivity launch(Intent intent) {
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        // Idling after setup runs any routing the splash posted to the main looper, so callers can
        // read the next started activity right away.
        shadowOf(Looper.getMainLooper()).idle();
        return c.get();
    }

    private SplashActivity launch() {
        return launch(new Intent(Intent.ACTION_MAIN));
    }

    private String next(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Returns null when the splash started nothing, as on the dialog paths.
        return next == null ? null : next.getComponent().getClassName();
    }

    private void pref(String key, boolean value) {
        // apply() updates the in-memory preferences at once, so the next launch in the same test
        // already sees the value.
        ActivityUtils.getConfig(app).prefs.edit().putBoolean(key, value).apply();
    }

    @Test
    public void routesByRemoteConfigAndOnboardingState() {
        SplashActivity splash = launch();
        assertEquals(PermissionActivity.class.getName(), next(splash));
        assertTrue(splash.isFinishing());

        // Each flag moves the route one step further: with permissions done it goes to the
        // language screen, with the language done it goes to the main screen, and
        // show_default_screen sends it to the default-SMS screen; with coming_soon set, the
        // coming-soon screen wins.
        pref("allow_permission_screen", true);
        assertEquals("first run asks for the language", LanguageActivity.class.getName(), next(launch()));
        pref("set_language_screen", true);
        assertEquals(MainActivity.class.getName(), next(launch()));

        pref("show_default_screen", true);
        assertEquals(SetDefaultActivity.class.getName(), next(launch()));

        FirebaseRemoteConfig.serverValues.put("coming_soon", "true");
        assertEquals(CommingActivity.class.getName(), next(launch()));
    }

    @Test
    public void offlineShowsTheDialogAndRetryGoesOnOnceConnected() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The active network is saved so it can be restored before retry.
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        SplashActivity splash = launch();
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertEquals(null, next(splash));

        shadowOf(cm).setActiveNetworkInfo(online);
        offline.findViewById(R.id.btn_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionActivity.class.getName(), next(splash));
    }

    @Test
    public void developerOptionsOnShowTheRestrictedDialog() {
        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);
        SplashActivity splash = launch();
        Dialog restricted = ShadowDialog.getLatestDialog();
        assertTrue(restricted.isShowing());
        restricted.findViewById(R.id.btn_retry).performClick();
        // Retry checks the developer setting again, so it starts nothing while the setting is
        // still on.
        assertEquals("retry does nothing while developer options are on", null, next(splash));
        restricted.findViewById(R.id.btn_settings).performClick();
        // The settings button starts its intent through the application, so the intent is read
        // from the application's shadow rather than the activity's.
        assertEquals(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());

        Settings.Global.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0);
        restricted.findViewById(R.id.btn_retry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionActivity.class.getName(), next(splash));
    }

    @Test
    public void pushedWebLinkOpensACustomTabAndCloses() {
        // With opentype "web" and a url, the splash opens that url in a Chrome custom tab and
        // finishes instead of routing.
        SplashActivity splash = launch(new Intent(Intent.ACTION_MAIN).putExtra("opentype", "web").putExtra("url", "https://example.com/news"));
        Intent tab = shadowOf(splash).getNextStartedActivity();
        assertEquals("com.android.chrome", tab.getPackage());
        assertEquals("https://example.com/news", tab.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void remoteMessageDialogUpdateOpensTheLinkAndCancelGoesOn() {
        FirebaseRemoteConfig.serverValues.put("message_box_text", "A new version is out");
        FirebaseRemoteConfig.serverValues.put("message_box_link", "https://example.com/app");
        FirebaseRemoteConfig.serverValues.put("message_box_type", "update");
        SplashActivity splash = launch();
        // The dialog is read from the activity's own field; the "update" type labels the OK button
        // "Update", and tapping it opens the configured link.
        Dialog message = splash.dialog;
        assertEquals("A new version is out", ((TextView) message.findViewById(R.id.txt_msg)).getText().toString());
        assertEquals("Update", ((TextView) message.findViewById(R.id.txt_ok)).getText().toString());
        message.findViewById(R.id.txt_ok).performClick();
        assertEquals("https://example.com/app", shadowOf(splash).getNextStartedActivity().getDataString());

        // The remote values are still set, so a fresh launch shows the same dialog; cancel lets
        // routing go on to the permission screen.
        splash = launch();
        splash.dialog.findViewById(R.id.txt_cancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionActivity.class.getName(), next(splash));
    }

    @Test
    public void installReferrerCheckStoresItsFlag() throws Exception {
        SplashActivity splash = launch();
        // The referrer check finishes asynchronously, so the loop polls up to 100 times at 20 ms
        // apart, idling the looper each time, which gives it about two seconds at most.
        for (int i = 0; i < 100 && !splash.getPreferences(Context.MODE_PRIVATE).getBoolean("checkedInstallReferrer", false); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(splash.getPreferences(Context.MODE_PRIVATE).getBoolean("checkedInstallReferrer", false));
    }
}
