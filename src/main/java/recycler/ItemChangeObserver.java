/*
 * Observes list changes in the conversations adapter. When items change, are inserted or move, it
 * puts back the layout manager state the adapter saved in listState, so the visible position
 * survives a new list.
 */
package recycler;

import androidx.recyclerview.widget.RecyclerView;

import conversations.ConversationsAdapter;

/** List observer (kind 3): after a new list lands, puts back the scroll position saved by submitList. */
public final class ItemChangeObserver extends RecyclerView.AdapterDataObserver {
    public final ConversationsAdapter adapter;
    public final int kind;

    public ItemChangeObserver(ConversationsAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    private void restoreState() {
        RecyclerView.LayoutManager layoutManager = adapter.recyclerView.getLayoutManager();
        // Nothing is restored while the list has no layout manager or no state has been saved.
        if (layoutManager != null && adapter.listState != null) {
            layoutManager.onRestoreInstanceState(adapter.listState);
        }
    }

    @Override
    public final void onChanged() {
        // Removals are not observed, so a list that only shrinks keeps its current scroll
        // position.
        restoreState();
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        restoreState();
    }

    @Override
    public final void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        restoreState();
    }
}
