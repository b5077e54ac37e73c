/*
 * Click handler for the dialog buttons that decide whether the splash goes on, with the behaviour
 * picked by the action code given at construction. Action 0 runs AdsHelper.restrictedListener only
 * while AdsHelper.isRestricted is false; any other action opens the developer settings screen
 * while it is true and otherwise runs the listener too.
 */
package com.dalvilor.chat.Advertisement;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import app.generated.misc.AdsHelper;

public final class SettingsClickListener implements android.view.View.OnClickListener {

    public final int action;
    public final Context context;

    public SettingsClickListener(Context context, int action) {
        this.action = action;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                if (!AdsHelper.isRestricted(context)) {
                    AdsHelper.restrictedListener.handleSplashStep();
                }
                return;
            default:
                if (AdsHelper.isRestricted(context)) {
                    try {
                        // The new-task flag lets the screen start even when context is not an
                        // Activity.
                        context.startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    } catch (ActivityNotFoundException activitynotfoundexception) {
                        // No developer settings screen on this device
                    }
                } else {
                    AdsHelper.restrictedListener.handleSplashStep();
                }
                return;
        }
    }
}
