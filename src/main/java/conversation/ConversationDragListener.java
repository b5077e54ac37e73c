package conversation;

import com.dalvilor.chat.views.MyRecyclerView;

/** Drag selection on a conversation list: each row the drag passes over joins the selection. */
public final class ConversationDragListener implements MyRecyclerView.DragListener {
    public final SelectableListAdapter adapter;

    public ConversationDragListener(SelectableListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void selectItem(int position) {
        // This is null for a position with no item.
        Integer hash = adapter.getHashAt(position);
        // The listener only ever adds rows, so passing back over a selected row keeps it selected
        // instead of toggling it off.
        if (hash != null && !adapter.selectedHashes.contains(hash)) {
            adapter.toggleSelection(position);
        }
    }
}
