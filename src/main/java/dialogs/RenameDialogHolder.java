package dialogs;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

/** The rename dialog's state: its screen, the callback that takes the new name, and the shown dialog. */
public final class RenameDialogHolder {
    public Activity activity;
    public Object callback;
    public AlertDialog alertDialog;
}
