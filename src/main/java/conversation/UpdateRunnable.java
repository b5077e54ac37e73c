package conversation;

import helpers.BackgroundExecutor;

/**
 * Mode 0 refreshes the background executor before notifying; any other mode only notifies.
 */
public final class UpdateRunnable implements Runnable {
    public final int mode;

    public final ListViewModel viewModel;

    public UpdateRunnable(ListViewModel ListViewModel, int i) {
        this.mode = i;
        this.viewModel = ListViewModel;
    }

    @Override
    public final void run() {
        int i = this.mode;
        ListViewModel ListViewModel = this.viewModel;
        switch (i) {
            case 0:
                // The refresh runs first so the list change is observed after it.
                BackgroundExecutor.dispatch();
                ListViewModel.finishActionMode();
                return;
            default:
                ListViewModel.finishActionMode();
                return;
        }
    }
}
