package app.generated.misc;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.dalvilor.chat.Advertisement.AdCallback;
import com.dalvilor.chat.Advertisement.NativeAdMarker;
import com.dalvilor.chat.Advertisement.SettingsClickListener;
import com.dalvilor.chat.R;

/**
 * Dialogs, loading and connectivity checks of the splash and ad screens. One dialog (progressDialog) is up at a
 * time: the ad loading dialog, or the offline / restricted dialog the splash waits on; the splash step that
 * runs next dismisses it.
 */
public final class AdsHelper {
    public static AdCallback callback;
    public static Dialog dialog;
    public static Dialog progressDialog;
    public static NativeAdMarker offlineListener;
    public static NativeAdMarker restrictedListener;

    private AdsHelper() {
    }

    /**
     * Every dialog comes through here, so the one before is dismissed first and progressDialog
     * always names the latest. It is not cancelable, so back cannot close it; only the next step
     * can.
     */
    private static Dialog show(Activity activity, int layout) {
        hideLoading();
        progressDialog = new Dialog(activity);
        progressDialog.setContentView(layout);
        progressDialog.setCancelable(false);
        progressDialog.show();
        return progressDialog;
    }

    public static void showLoading(Activity activity) {
        show(activity, R.layout.dialog_ad_loading);
    }

    public static void hideLoading() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    public static boolean isOnline(Context context) {
        // getActiveNetworkInfo is null when no network is active, which counts as offline.
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Developer options on: the splash will not go on. */
    public static boolean isRestricted(Context context) {
        // A missing setting reads as 0, so a device without it counts as not restricted.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** "No internet" with Retry, which runs offlineListener (it checks the connection again). */
    public static void showOfflineDialog(Activity activity) {
        // offlineListener must be set before Retry is tapped, because the lambda reads it at click
        // time.
        show(activity, R.layout.dialog_offline).findViewById(R.id.btn_retry).setOnClickListener(v -> offlineListener.handleSplashStep());
    }

    /** "Turn off developer options" with Retry and Settings (SettingsClickListener cases 0 and 1). */
    public static void showRestrictedDialog(Activity activity) {
        Dialog d = show(activity, R.layout.dialog_restricted);
        d.findViewById(R.id.btn_retry).setOnClickListener(new SettingsClickListener(activity, 0));
        d.findViewById(R.id.btn_settings).setOnClickListener(new SettingsClickListener(activity, 1));
    }
}
