package dialogs;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import com.dalvilor.chat.R;
import com.google.android.material.textfield.TextInputEditText;

import app.binding.ReplyDisabledBinding;
import app.binding2.ChatActionHandler;
import app.dialogs.DialogHelper;
import kotlin.jvm.functions.Function1;

/** The rename dialog's state: its screen, the callback that takes the new name, and the shown dialog. */
public final class RenameDialogHolder {
    public Activity activity;
    public Object callback;
    /**
     * Not assigned in show().
     */
    public AlertDialog alertDialog;

    /** Shows the rename dialog with the current name; OK hands a non-empty new name to callback (ChatActionHandler 5 sets it up). */
    public static RenameDialogHolder show(Activity activity, String name, Function1 callback) {
        RenameDialogHolder holder = new RenameDialogHolder();
        holder.activity = activity;
        holder.callback = callback;
        // Inflated with no parent; the dialog supplies one, so layout params on the layout's root
        // are not applied.
        View root = LayoutInflater.from(activity).inflate(R.layout.dialog_rename_conversation, null, false);
        TextInputEditText field = root.findViewById(R.id.rename_conv_edit_text);
        field.setText(name);
        // Neither button gets a listener here, so by default they only close the dialog; the
        // handler passed below takes over OK.
        AlertDialog.Builder builder = DialogHelper.getAlertDialogBuilder(activity).setPositiveButton(R.string.ok, null).setNegativeButton(R.string.cancel, null);
        // The handler is given the holder and the field to read the new name from.
        DialogHelper.setupDialogStuff(activity, root, builder, R.string.rename_conversation, "", true, new ChatActionHandler(holder, 5, new ReplyDisabledBinding((ViewGroup) root, field, field, 1)));
        // Returns before any answer; callback runs later, only on OK.
        return holder;
    }
}
