package conversation;

import helpers.BackgroundExecutor;

/**
 * Mode 0 refreshes the background executor before notifying; any other mode only notifies.
 */
public final class UpdateRunnable implements Runnable {
    public final int mode;

    public final MainConversationsAdapter viewModel;

    public UpdateRunnable(MainConversationsAdapter MainConversationsAdapter, int i) {
        this.mode = i;
        this.viewModel = MainConversationsAdapter;
    }

    @Override
    public final void run() {
        int i = this.mode;
        MainConversationsAdapter MainConversationsAdapter = this.viewModel;
        switch (i) {
            case 0:
                // The refresh runs first so the list change is observed after it.
                BackgroundExecutor.dispatch();
                MainConversationsAdapter.finishActionMode();
                return;
            default:
                MainConversationsAdapter.finishActionMode();
                return;
        }
    }
}
