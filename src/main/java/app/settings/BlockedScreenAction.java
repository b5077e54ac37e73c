/*
 * Runs after an interstitial ad completes on BlockedScreenActivity and picks the follow-up by
 * caseIndex. Index 1 opens BlockedNumberActivity, 2 opens BlockedMessageActivity and 0 performs
 * the activity's super back-press; any other value finishes the activity.
 */
package app.settings;

import android.content.Intent;

import com.dalvilor.chat.Advertisement.AdCompletionListener;
import com.dalvilor.chat.main.Activity.BlockedMessageActivity;
import com.dalvilor.chat.main.Activity.BlockedNumberActivity;
import com.dalvilor.chat.main.Activity.BlockedScreenActivity;

public final class BlockedScreenAction implements AdCompletionListener {
    public final BlockedScreenActivity activity;
    public final int caseIndex;

    public  BlockedScreenAction(BlockedScreenActivity activity, int caseIndex){
        this.caseIndex=caseIndex;
        this.activity=activity;
    }
    @Override
    public final void onAdCompleted() {
        switch (this.caseIndex) {
            case 1:
                this.activity.startActivity(new Intent(this.activity,
                        BlockedNumberActivity.class));
                return;
            case 2:
                this.activity.startActivity(new Intent(this.activity,
                        BlockedMessageActivity.class));
                return;
            default:
                this.activity.finish();
                return;
            // Sits after default but is still matched by value; being last, it needs no return.
            case 0:
                BlockedScreenActivity.invokeSuperOnBackPressed(this.activity);
        }
    }
}
