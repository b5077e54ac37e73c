package conversation;

/** Puts a swiped row back (mode 2: delete answered No; mode 3: after a call). */
public final class ItemRunnable implements Runnable {
    public final MainConversationsAdapter adapter;

    public final int position;

    public final int mode;

    public ItemRunnable(MainConversationsAdapter adapter, int position, int mode) {
        this.adapter = adapter;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        // Rebinding the position redraws the swiped view at rest; the list data does not change.
        adapter.notifyItemChanged(position);
    }
}
