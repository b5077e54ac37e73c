/*
 * Finishes the adapter's action mode when run. Mode 0 first calls BackgroundExecutor.dispatch, and
 * any other mode skips it. ArchiveRunnable posts mode 1 after an archive.
 */
package conversation;

import helpers.BackgroundExecutor;

public final class UpdateRunnable implements Runnable {
    public final int mode;

    public final MainConversationsAdapter adapter;

    public UpdateRunnable(MainConversationsAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        MainConversationsAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                BackgroundExecutor.dispatch();
                adapter.finishActionMode();
                return;
            default:
                adapter.finishActionMode();
                return;
        }
    }
}
