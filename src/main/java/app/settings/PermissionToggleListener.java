/*
 * Chains the permission screen's requests. Each callback receives whether the previous request was
 * granted, ticks the matching switch, and on success requests the next permission with a listener
 * of the next code, so codes 0 to 3 run in order. A denial unchecks that switch and ends the
 * chain. Code 3 also requests notifications and, if the overlay permission is missing, sends the
 * user to the system overlay page and starts PermissionOverlayRunnable polling until
 * openNextScreen can run.
 */
package app.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.provider.Settings;

import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.R;
import com.dalvilor.chat.main.Activity.PermissionActivity;

import app.binding2.ChatDetailsAction;
import app.generated.misc.MessageDialog;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PermissionToggleListener implements Function1 {
    public final int actionId;
    public final PermissionActivity activity;

    public PermissionToggleListener(PermissionActivity permissionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = permissionActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object granted) {
        Unit result = Unit.INSTANCE;
        PermissionActivity permissionActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                if (((Boolean) granted).booleanValue()) {
                    permissionActivity.getBinding().switchFirst.setChecked(true);
                    // The chain passes 22, then 21, then 5 to requestPermission. Each listener
                    // acts only on the result of its own request.
                    permissionActivity.requestPermission(22, new PermissionToggleListener(permissionActivity, 1));
                } else {
                    permissionActivity.getBinding().switchFirst.setChecked(false);
                }
                return result;
            }
            case 1: {
                if (((Boolean) granted).booleanValue()) {
                    permissionActivity.getBinding().switchSecond.setChecked(true);
                    permissionActivity.requestPermission(21, new PermissionToggleListener(permissionActivity, 2));
                } else {
                    permissionActivity.getBinding().switchSecond.setChecked(false);
                }
                return result;
            }
            case 2: {
                if (((Boolean) granted).booleanValue()) {
                    // Codes 1 and 2 both set switchSecond, so it ends up showing the later of its
                    // two results: granted then denied leaves it unchecked.
                    permissionActivity.getBinding().switchSecond.setChecked(true);
                    permissionActivity.requestPermission(5, new PermissionToggleListener(permissionActivity, 3));
                } else {
                    permissionActivity.getBinding().switchSecond.setChecked(false);
                }
                return result;
            }
            case 3: {
                if (((Boolean) granted).booleanValue()) {
                    permissionActivity.getBinding().switchThird.setChecked(true);
                    // The notification result goes to the default branch, and the overlay handling
                    // below runs straight away without waiting for it.
                    permissionActivity.requestPostNotifications(new PermissionToggleListener(permissionActivity, 4));
                    if (Settings.canDrawOverlays(permissionActivity)) {
                        permissionActivity.openNextScreen();
                    } else if (permissionActivity.retryCount == 0) {
                        permissionActivity.startActivityForResult(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + permissionActivity.getPackageName())), permissionActivity.overlayRequestCode);
                        // isPermissionPending stops the timers from being armed twice, and
                        // incrementing retryCount sends any later pass to the final else branch.
                        if (!permissionActivity.isPermissionPending) {
                            permissionActivity.isPermissionPending = true;
                            permissionActivity.retryCount++;
                            InterstitialAdManager.setShowAdFlag(Boolean.FALSE);
                            if (!permissionActivity.overlayChecked) {
                                // OverlayPermissionActivity is opened 1000 ms after the settings
                                // page. overlayChecked limits this to once per activity instance.
                                new Handler().postDelayed(new PermissionOverlayRunnable(permissionActivity, 0), 1000L);
                                permissionActivity.overlayChecked = true;
                            }
                            // Starts the polling runnable, which opens the next screen once
                            // Settings.canDrawOverlays returns true.
                            permissionActivity.handler.postDelayed(new PermissionOverlayRunnable(permissionActivity, 1), 0L);
                        }
                    } else {
                        permissionActivity.openNextScreen();
                    }
                } else {
                    permissionActivity.getBinding().switchThird.setChecked(false);
                }
                return result;
            }
            default: {
                if (!((Boolean) granted).booleanValue()) {
                    // Only a denial of notifications shows a dialog. The dialog object is not
                    // kept, so any effect comes from its constructor.
                    new MessageDialog(permissionActivity, R.string.allow_notifications_incoming_messages, new ChatDetailsAction(permissionActivity, 5));
                }
                return result;
            }
        }
    }
}
