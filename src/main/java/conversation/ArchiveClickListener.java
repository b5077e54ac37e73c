package conversation;

import android.view.View;

import helpers.BackgroundExecutor;

import java.util.List;

/**
 * Mode 0 unblocks the items in the background; any other mode unarchives them.
 */
public final class ArchiveClickListener implements View.OnClickListener {
    public final int mode;

    public final List items;

    public final MainConversationsAdapter viewModel;

    public ArchiveClickListener(List list, MainConversationsAdapter MainConversationsAdapter, int i) {
        this.mode = i;
        this.items = list;
        this.viewModel = MainConversationsAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        MainConversationsAdapter MainConversationsAdapter = this.viewModel;
        List list = this.items;
        switch (i) {
            case 0:
                // The work runs off the UI thread, and the task posts its own UI update back.
                BackgroundExecutor.execute(new SelectionActionTask(list, MainConversationsAdapter, 0));
                return;
            default:
                BackgroundExecutor.execute(new SelectionActionTask(list, MainConversationsAdapter, 1));
                return;
        }
    }
}
