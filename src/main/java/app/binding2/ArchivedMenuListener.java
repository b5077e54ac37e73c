/*
 * Handles the archive screen's toolbar menu and the end of an ad shown for that screen. A click on
 * the empty-archive item opens a ConfirmationDialog, and the dialog's action is an
 * ArchivedActivityAction with index 1. When an ad completes, the call is forwarded to
 * ArchivedActivity.afterAd.
 */
package app.binding2;

import android.view.MenuItem;

import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.ArchivedActivity;
import com.dalvilor.chat.Advertisement.AdCompletionListener;

import androidx.appcompat.widget.Toolbar;

import dialogs.ConfirmationDialog;

public final class ArchivedMenuListener implements AdCompletionListener, Toolbar.OnMenuItemClickListener {
    public final ArchivedActivity activity;

    public ArchivedMenuListener(ArchivedActivity activity) {
        this.activity = activity;
    }

    @Override // com.dalvilor.chat.Advertisement.AdCompletionListener
    public final void onAdCompleted() {
        ArchivedActivity.afterAd(this.activity);
    }

    @Override // widget.MenuItemClickListener
    public final boolean onMenuItemClick(MenuItem item) {
        // Any other menu item returns false, so the click stays unconsumed for other handlers.
        if (item.getItemId() != R.id.empty_archive) {
            return false;
        }
        ArchivedActivity archivedActivity = this.activity;
        // The getClass result is discarded; the call only dereferences archivedActivity and throws
        // if it is null.
        archivedActivity.getClass();
        // The dialog is built but not kept; the empty title string and the trailing 96 are passed
        // as given.
        new ConfirmationDialog(archivedActivity, "", R.string.empty_archive_confirmation, R.string.yes, R.string.no, new ArchivedActivityAction(archivedActivity, 1), 96);
        return true;
    }
}
