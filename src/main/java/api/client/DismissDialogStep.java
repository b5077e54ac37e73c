/*
 * Scheduled action that first tells the connection manager the dialog was dismissed, then closes
 * the dialog itself.
 */
package api.client;

import android.app.Dialog;

public final class DismissDialogStep extends ScheduledAction {
    public final manager.ApiManager apiManager;
    public final Dialog dialog;
    public DismissDialogStep(manager.ApiManager gacclient, Dialog dialog) {
        this.apiManager = gacclient;
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        ((ConnectionManager) apiManager.connectionManager).onDialogDismissed();
        Dialog dialog = this.dialog;
        // Skips dismissing a dialog that is already closed.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
