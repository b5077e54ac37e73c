/*
 * Stores the swipe action picked in SwipeActionClickListener's dialog. Code 0 writes left_action
 * and any other code writes right_action. The matching label on SwipeActionActivity is then
 * refreshed, so the choice shows without recreating the screen.
 */
package app.settings;

import com.dalvilor.chat.main.Activity.SwipeActionActivity;

import config.AppPreferences;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import utils.ActivityUtils;

public final class SwipeActionValueListener implements Function1 {
    public final int actionId;
    public final SwipeActionActivity activity;

    public SwipeActionValueListener(SwipeActionActivity swipeActionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = swipeActionActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        Unit result = Unit.INSTANCE;
        SwipeActionActivity swipeActionActivity = this.activity;
        switch (this.actionId) {
            case 0: {
                AppPreferences appPrefs = ActivityUtils.getConfig(swipeActionActivity);
                // The cast requires the picker's values to be Integers. apply() updates the
                // in-memory preferences before returning, so any read of the preference after this
                // line already sees the new value.
                appPrefs.prefs.edit().putInt("left_action", (Integer) value).apply();
                swipeActionActivity.updateLeftSwipeLabel();
                return result;
            }
            default: {
                AppPreferences appPrefs = ActivityUtils.getConfig(swipeActionActivity);
                appPrefs.prefs.edit().putInt("right_action", (Integer) value).apply();
                swipeActionActivity.updateRightSwipeLabel();
                return result;
            }
        }
    }
}
