/*
 * Runs after conversations have been taken out of the main list. It submits the new list to the
 * adapter, then shows a long snackbar anchored to the adapter's anchor view, with an undo action
 * over the removed items. Mode 0 uses the archive text and finishes action mode through
 * UpdateRunnable. Any other mode uses the unblock text and posts a SelectionUpdateRunnable that
 * submits the same list again and then finishes action mode.
 */
package conversation;

import com.google.android.material.snackbar.Snackbar;
import com.dalvilor.chat.R;

import java.util.ArrayList;
import java.util.List;

public final class ArchiveRunnable implements Runnable {
    public final MainConversationsAdapter adapter;

    public final List newItems;

    public final List removedItems;

    public final int mode;

    public ArchiveRunnable(MainConversationsAdapter adapter, List newItems, ArrayList removedItems, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.newItems = newItems;
        this.removedItems = removedItems;
    }

    @Override
    public final void run() {
        List removedItems = this.removedItems;
        List newItems = this.newItems;
        MainConversationsAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                adapter.submitList(newItems);
                Snackbar archiveSnackbar = Snackbar.make(adapter.rootView, R.string.archive, Snackbar.LENGTH_LONG);
                // Undo passes mode 1, so the removed items are unarchived and put back at their
                // stored indexes.
                archiveSnackbar.setAction(R.string.undo, new ArchiveClickListener(removedItems, adapter, 1));
                archiveSnackbar.setAnchorView(adapter.anchorView);
                archiveSnackbar.show();
                adapter.activity.runOnUiThread(new UpdateRunnable(adapter, 1));
                return;
            default:
                adapter.submitList(newItems);
                Snackbar unblockSnackbar = Snackbar.make(adapter.rootView, R.string.unblock, Snackbar.LENGTH_LONG);
                unblockSnackbar.setAction(R.string.undo, new ArchiveClickListener(removedItems, adapter, 0));
                unblockSnackbar.setAnchorView(adapter.anchorView);
                unblockSnackbar.show();
                adapter.activity.runOnUiThread(new SelectionUpdateRunnable(adapter, newItems, 0));
                return;
        }
    }
}
