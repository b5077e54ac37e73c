/*
 * Runs the swipe action screen's next step after an interstitial ad. Code 0 calls the activity's
 * static back-press helper, and any other code, such as the 1 passed by SwipeActionClickListener,
 * finishes the activity.
 */
package app.settings;

import com.dalvilor.chat.Advertisement.AdCompletionListener;
import com.dalvilor.chat.main.Activity.SwipeActionActivity;

public final class SwipeActionAdCallback implements AdCompletionListener {
    public final int actionId;
    public final SwipeActionActivity activity;

    public SwipeActionAdCallback(SwipeActionActivity swipeActionActivity, int actionId) {
        this.actionId = actionId;
        this.activity = swipeActionActivity;
    }

    @Override // com.dalvilor.chat.Advertisement.AdCompletionListener
    public final void onAdCompleted() {
        SwipeActionActivity swipeActionActivity = this.activity;
        switch (this.actionId) {
            case 0:
                SwipeActionActivity.invokeSuperOnBackPressed(swipeActionActivity);
                return;
            default: {
                swipeActionActivity.finish();
                return;
            }
        }
    }
}
