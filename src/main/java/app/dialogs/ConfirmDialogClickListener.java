/*
 * Dialog button handler that forwards a press to the positive or negative callback held by its
 * message dialog, chosen by the button index fixed at construction.
 */
package app.dialogs;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import app.generated.misc.MessageDialog;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final int buttonIndex;
    public final MessageDialog callbacks;

    public ConfirmDialogClickListener(MessageDialog messageDialog, int buttonIndex) {
        super();
        this.buttonIndex = buttonIndex;
        this.callbacks = messageDialog;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        MessageDialog messageDialog = this.callbacks;
        // Index 0 calls onPositive directly, so that callback must be set; any other index calls
        // onNegative, which may be null and is then skipped.
        switch (this.buttonIndex) {
            case 0:
                messageDialog.onPositive.invoke();
                return;
            default:
                Function0 negative = messageDialog.onNegative;
                if (negative != null) {
                    negative.invoke();
                }
                return;
        }
    }
}
