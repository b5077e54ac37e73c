package conversation;

/** Puts a swiped row back (mode 2: delete answered No; mode 3: after a call). */
public final class ItemRunnable implements Runnable {
    public final ListViewModel viewModel;

    public final int position;

    public final int mode;

    public ItemRunnable(ListViewModel viewModel, int position, int mode) {
        this.viewModel = viewModel;
        this.position = position;
        this.mode = mode;
    }

    @Override
    public final void run() {
        viewModel.notifyItemChanged(position);
    }
}
