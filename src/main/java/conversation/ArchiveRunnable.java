package conversation;

import com.google.android.material.snackbar.Snackbar;
import com.dalvilor.chat.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Mode 0 shows the archive message with an action of mode 1; any other mode shows the unblock
 * message with an action of mode 0.
 */
public final class ArchiveRunnable implements Runnable {
    public final MainConversationsAdapter viewModel;

    public final List newItems;

    public final List removedItems;

    public final int mode;

    public ArchiveRunnable(MainConversationsAdapter MainConversationsAdapter, List list, ArrayList arrayList, int i) {
        this.mode = i;
        this.viewModel = MainConversationsAdapter;
        this.newItems = list;
        this.removedItems = arrayList;
    }

    @Override
    public final void run() {
        int i = this.mode;
        List list = this.removedItems;
        List list2 = this.newItems;
        MainConversationsAdapter MainConversationsAdapter = this.viewModel;
        switch (i) {
            case 0:
                // The new list is submitted before the message so the action sees the updated
                // state.
                MainConversationsAdapter.submitList(list2);
                Snackbar qKAlertDialog = Snackbar.make(MainConversationsAdapter.rootView, R.string.archive, Snackbar.LENGTH_LONG);
                // The action receives the removed items so they can be restored by position.
                qKAlertDialog.setAction(R.string.undo, new ArchiveClickListener(list, MainConversationsAdapter, 1));
                qKAlertDialog.setAnchorView(MainConversationsAdapter.anchorView);
                qKAlertDialog.show();
                // Notifying through a posted runnable lets it run after the message is shown.
                MainConversationsAdapter.activity.runOnUiThread(new UpdateRunnable(MainConversationsAdapter, 1));
                return;
            default:
                MainConversationsAdapter.submitList(list2);
                Snackbar qKAlertDialog2 = Snackbar.make(MainConversationsAdapter.rootView, R.string.unblock, Snackbar.LENGTH_LONG);
                qKAlertDialog2.setAction(R.string.undo, new ArchiveClickListener(list, MainConversationsAdapter, 0));
                qKAlertDialog2.setAnchorView(MainConversationsAdapter.anchorView);
                qKAlertDialog2.show();
                // This runnable's mode 0 submits the new list again and notifies.
                MainConversationsAdapter.activity.runOnUiThread(new SelectionUpdateRunnable(MainConversationsAdapter, list2, 0));
                return;
        }
    }
}
