package conversation;

/** Puts a swiped row back (mode 2: delete answered No; mode 3: after a call). */
public final class ItemRunnable implements Runnable {
    public final MainConversationsAdapter viewModel;

    public final int position;

    public final int mode;

    public ItemRunnable(MainConversationsAdapter viewModel, int position, int mode) {
        this.viewModel = viewModel;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        viewModel.notifyItemChanged(position);
    }
}
