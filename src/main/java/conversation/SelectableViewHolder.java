/*
 * Connects a row to its SelectableListAdapter on each bind: taps go to onItemClicked, long presses
 * toggle selection, then binder fills the view for its position.
 */
package conversation;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function2;

/** Row holder of a SelectableListAdapter list: wires tap/long-press to the adapter, then lets the binder fill the row. */
public final class SelectableViewHolder extends RecyclerView.ViewHolder {
    public final SelectableListAdapter adapter;

    public SelectableViewHolder(SelectableListAdapter adapter, View view) {
        super(view);
        this.adapter = adapter;
    }

    public final void bind(Object item, boolean allowClick, boolean allowLongClick, Function2 binder) {
        if (allowClick) {
            // The position is read when the click happens, not at bind time, so it stays right
            // after rows move.
            itemView.setOnClickListener(v -> adapter.onItemClicked(item, getAdapterPosition()));
        }
        if (allowLongClick) {
            itemView.setOnLongClickListener(v -> {
                adapter.toggleSelection(getAdapterPosition());
                return true;
            });
        }
        binder.invoke(itemView, getAdapterPosition());
    }
}
