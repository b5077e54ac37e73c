/*
 * Click handler for BlockedScreenActivity that shows an interstitial ad before acting and maps its
 * caseIndex to a BlockedScreenAction index: 0 to 1, 1 to 2, and any other value to 3. Because
 * BlockedScreenAction treats 3 as its default, that path finishes the activity.
 */
package app.settings;

import android.view.View;

import com.dalvilor.chat.Advertisement.InterstitialAdManager;
import com.dalvilor.chat.main.Activity.BlockedScreenActivity;

public final class BlockedScreenClickListener implements View.OnClickListener {
    public final BlockedScreenActivity activity;
    public final int caseIndex;

    public BlockedScreenClickListener(BlockedScreenActivity activity, int caseIndex){
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view){
        switch (this.caseIndex){
            case 0:
                InterstitialAdManager.showInterstitial(this.activity, new BlockedScreenAction(
                        this.activity, 1));
                return;
            case 1:
                InterstitialAdManager.showInterstitial(this.activity, new BlockedScreenAction(
                        this.activity, 2));
                return;
            default:
                InterstitialAdManager.showInterstitial(this.activity, new BlockedScreenAction(
                        this.activity, 3));
        }
    }
}
