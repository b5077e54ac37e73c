package utils;

import androidx.recyclerview.widget.RecyclerView;

/** UI-thread step posted by background work (kind 5: redraw a conversation list after its drafts changed). */
public final class DelayedAction implements Runnable {
    public final Object owner;
    public final int kind;

    public DelayedAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void run() {
        ((RecyclerView.Adapter) owner).notifyDataSetChanged();
    }
}
