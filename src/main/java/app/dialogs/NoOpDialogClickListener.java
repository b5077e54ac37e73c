/*
 * Dialog button listener that does nothing, used where a button only needs to close the dialog.
 */
package app.dialogs;

import android.content.DialogInterface;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
