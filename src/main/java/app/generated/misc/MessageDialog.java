package app.generated.misc;

import android.app.Activity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.dalvilor.chat.R;

import app.binding.ReplyDisabledBinding;
import app.dialogs.ConfirmDialogClickListener;
import app.dialogs.DialogHelper;
import kotlin.jvm.functions.Function0;

/** A message with OK and Cancel: OK runs onPositive, Cancel the optional onNegative. */
public final class MessageDialog {
    public final Function0 onPositive;
    public final Function0 onNegative;

    /**
     * onNegative stays null in this constructor, so Cancel has nothing of its own to run.
     */
    public MessageDialog(Activity activity, int messageId, Function0 onPositive) {
        this.onPositive = onPositive;
        this.onNegative = null;
        ReplyDisabledBinding binding = ReplyDisabledBinding.inflate(activity.getLayoutInflater());
        ((TextView) binding.messageView).setText(messageId);
        // Both fields are set before this line because the listeners are handed this object; 0 is
        // OK and 1 is Cancel.
        AlertDialog.Builder builder = DialogHelper.getAlertDialogBuilder(activity)
                .setPositiveButton(R.string.ok, new ConfirmDialogClickListener(this, 0))
                .setNegativeButton(R.string.cancel, new ConfirmDialogClickListener(this, 1));
        DialogHelper.setupDialogStuff(activity, binding.getScrollRoot(), builder, 0, "", true, null);
    }
}
