package dialogs;

import com.dalvilor.chat.R;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.binding.ReplyDisabledBinding;
import app.dialogs.DialogHelper;
import kotlin.jvm.functions.Function0;

/** A yes/no question: the message text, or the message id when the text is empty; the positive button runs the callback. */
public final class ConfirmationDialog {
    public final Function0 callback;

    /**
     * No onNegative here, so the negative button only closes the dialog and cancelling runs
     * nothing.
     */
    public ConfirmationDialog(Activity activity, String message, int messageId, int positiveId, int negativeId, Function0 callback, int defaults) {
        this(activity, message, messageId, positiveId, negativeId, callback, null, defaults);
    }

    /** onNegative, when given, runs on the negative button and when the dialog is cancelled. */
    public ConfirmationDialog(Activity activity, String message, int messageId, int positiveId, int negativeId, Function0 callback, Function0 onNegative, int defaults) {
        this.callback = callback;
        // Kotlin default-argument mask: bits 3 and 4 leave the buttons at Yes and No.
        positiveId = (defaults & 8) != 0 ? R.string.yes : positiveId;
        // With defaults 24 both buttons become Yes and No; with 8 only the positive one does; 0
        // keeps both ids as passed.
        negativeId = (defaults & 16) != 0 ? R.string.no : negativeId;
        // message must not be null; an empty string, not null, selects messageId.
        ReplyDisabledBinding binding = ReplyDisabledBinding.inflate(activity.getLayoutInflater());
        ((TextView) binding.messageView).setText(message.length() == 0 ? activity.getString(messageId) : message);
        // AlertDialog buttons close the dialog themselves, so a null listener still dismisses it.
        AlertDialog.Builder builder = DialogHelper.getAlertDialogBuilder(activity)
                .setPositiveButton(positiveId, (dialog, which) -> callback.invoke())
                .setNegativeButton(negativeId, onNegative == null ? null : (dialog, which) -> onNegative.invoke())
                .setOnCancelListener(onNegative == null ? null : dialog -> onNegative.invoke());
        DialogHelper.setupDialogStuff(activity, binding.getScrollRoot(), builder, 0, "", true, null);
    }
}
