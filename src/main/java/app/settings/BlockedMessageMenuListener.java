/*
 * Serves a BlockedMessageActivity in two roles, as toolbar menu handler and as ad-completion
 * callback. A click on the empty_block item opens a ConfirmationDialog whose confirm action is
 * BlockedMessageTask case 1. When an ad finishes, the activity's super back-press runs.
 */
package app.settings;

import android.view.MenuItem;

import com.dalvilor.chat.R;
import com.dalvilor.chat.Advertisement.AdCompletionListener;
import com.dalvilor.chat.main.Activity.BlockedMessageActivity;

import androidx.appcompat.widget.Toolbar;

import dialogs.ConfirmationDialog;

public final class BlockedMessageMenuListener implements Toolbar.OnMenuItemClickListener, AdCompletionListener {

    public final BlockedMessageActivity activity;

    /**
     * Handles menu item clicks (e.g., "Empty Block")
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {


        // If "Empty Block" selected, show confirmation dialog
        if (menuItem.getItemId() == R.id.empty_block) {
            BlockedMessageActivity activity = this.activity;
            new ConfirmationDialog(activity, "", R.string.empty_block_confirmation,
                    R.string.yes, R.string.no,
                    new BlockedMessageTask(activity, 1), 96);

            // Returning true marks the click as consumed; any other item returns false, so the
            // toolbar can pass it on.
            return true;
        }

        return false;
    }

    /**
     * Called when the interstitial ad completes.
     */
    @Override
    public final void onAdCompleted() {

        BlockedMessageActivity.invokeSuperOnBackPressed(this.activity);
    }

    public BlockedMessageMenuListener(BlockedMessageActivity blockedMessageActivity) {
        this.activity = blockedMessageActivity;
    }

}
