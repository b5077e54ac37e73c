/*
 * Runs the theme screen's next step after an interstitial ad. Code 0 calls the activity's static
 * back-press helper, and any other code, such as the 1 passed by SetThemeClickListener, finishes
 * the activity.
 */
package app.settings;

import com.dalvilor.chat.Advertisement.AdCompletionListener;
import com.dalvilor.chat.main.Activity.SetThemeActivity;

public final class SetThemeAdCallback implements AdCompletionListener {
    public final int actionId;
    public final SetThemeActivity activity;

    public SetThemeAdCallback(SetThemeActivity setThemeActivity, int actionId) {
        this.actionId = actionId;
        this.activity = setThemeActivity;
    }

    @Override // com.dalvilor.chat.Advertisement.AdCompletionListener
    public final void onAdCompleted() {
        SetThemeActivity setThemeActivity = this.activity;
        switch (this.actionId) {
            case 0:
                SetThemeActivity.invokeSuperOnBackPressed(setThemeActivity);
                return;
            default: {
                setThemeActivity.finish();
                return;
            }
        }
    }
}
