/*
 * A Runnable that PermissionToggleListener posts while the overlay permission is being requested.
 * Code 0 opens OverlayPermissionActivity, which is posted one second after the system overlay
 * settings page is launched. Any other code checks Settings.canDrawOverlays and calls
 * openNextScreen once it returns true.
 */
package app.settings;

import android.content.Intent;
import android.provider.Settings;

import com.dalvilor.chat.main.Activity.PermissionActivity;
import com.dalvilor.chat.main.CallFunction.Activity.OverlayPermissionActivity;

public final class PermissionOverlayRunnable implements Runnable {
    public final int actionId;
    public final PermissionActivity activity;

    public PermissionOverlayRunnable(PermissionActivity permissionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = permissionActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        PermissionActivity permissionActivity = this.activity;
        switch (this.actionId) {
            case 0:
                permissionActivity.startActivity(new Intent(permissionActivity, OverlayPermissionActivity.class));
                return;
            default:
                // Polls until the overlay permission has been granted.
                if (Settings.canDrawOverlays(permissionActivity)) {
                    permissionActivity.openNextScreen();
                    return;
                } else {
                    // Reposts itself with zero delay on the activity's handler, so the check runs
                    // again on each pass of the message queue until the permission is granted.
                    // Nothing in this class stops it otherwise.
                    permissionActivity.handler.postDelayed(this, 0L);
                    return;
                }
        }
    }
}
