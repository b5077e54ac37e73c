/*
 * Handles taps on the swipe action screen. Code 0, and any code other than 1, opens an
 * OptionPickerDialog over the options from ActivityUtils.getSwipeOptions. Each dialog preselects
 * the stored right or left action and sends the pick to SwipeActionValueListener code 1 or 0. Code
 * 1 closes the screen after an interstitial ad.
 */
package app.settings;

import android.view.View;

import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.main.Activity.SwipeActionActivity;

import app.dialogs.OptionPickerDialog;
import utils.ActivityUtils;

public final class SwipeActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final SwipeActionActivity activity;

    public SwipeActionClickListener(SwipeActionActivity swipeActionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = swipeActionActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SwipeActionActivity swipeActionActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                // Right swipe: getRightAction() preselects, and listener code 1 stores the pick as
                // right_action.
                new OptionPickerDialog(swipeActionActivity, ActivityUtils.getSwipeOptions(swipeActionActivity), ActivityUtils.getConfig(swipeActionActivity).getRightAction(), 0, new SwipeActionValueListener(swipeActionActivity, 1), 56);
                return;
            }
            case 1: {
                // Closing waits for the ad; SwipeActionAdCallback code 1 then calls finish().
                InterstitialAdManager.showInterstitial(swipeActionActivity, new SwipeActionAdCallback(swipeActionActivity, 1));
                return;
            }
            default: {
                // Left swipe: getLeftAction() preselects, and listener code 0 stores the pick as
                // left_action.
                new OptionPickerDialog(swipeActionActivity, ActivityUtils.getSwipeOptions(swipeActionActivity), ActivityUtils.getConfig(swipeActionActivity).getLeftAction(), 0, new SwipeActionValueListener(swipeActionActivity, 0), 56);
                return;
            }
        }
    }
}
