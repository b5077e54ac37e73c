/*
 * Click handler that undoes a conversation-list action by handing a SelectionActionTask over the
 * same items and adapter to BackgroundExecutor.execute. Mode 0 builds the task's unblock branch,
 * and any other mode builds its unarchive branch. ArchiveRunnable supplies the removed (index,
 * conversation) pairs as items.
 */
package conversation;

import android.view.View;

import helpers.BackgroundExecutor;

import java.util.List;

public final class ArchiveClickListener implements View.OnClickListener {
    public final int mode;

    public final List items;

    public final MainConversationsAdapter adapter;

    public ArchiveClickListener(List items, MainConversationsAdapter adapter, int mode) {
        this.mode = mode;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view) {
        MainConversationsAdapter adapter = this.adapter;
        List items = this.items;
        switch (this.mode) {
            case 0:
                BackgroundExecutor.execute(new SelectionActionTask(items, adapter, 0));
                return;
            default:
                BackgroundExecutor.execute(new SelectionActionTask(items, adapter, 1));
                return;
        }
    }
}
