/*
 * Tap handler for the permission screen, holding the PermissionActivity and an action code given
 * at construction. Every code, 0 to 5 and any other value, makes the same call to
 * requestOverlayPermission, so the code distinguishes instances without changing what a tap does.
 */
package app.settings;

import android.view.View;

import com.dalvilor.chat.main.Activity.PermissionActivity;

public final class PermissionClickListener implements View.OnClickListener {
    public final int actionId;
    public final PermissionActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        PermissionActivity permissionActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                permissionActivity.requestOverlayPermission();
                return;
            }
            case 1: {
                permissionActivity.requestOverlayPermission();
                return;
            }
            case 2: {
                permissionActivity.requestOverlayPermission();
                return;
            }
            case 3: {
                permissionActivity.requestOverlayPermission();
                return;
            }
            case 4: {
                permissionActivity.requestOverlayPermission();
                return;
            }
            case 5: {
                permissionActivity.requestOverlayPermission();
                return;
            }
            default: {
                permissionActivity.requestOverlayPermission();
                return;
            }
        }
    }

    /**
     * Both fields are final and are assigned only here.
     */
    public PermissionClickListener(PermissionActivity permissionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = permissionActivity;
    }
}
