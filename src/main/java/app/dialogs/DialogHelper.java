package app.dialogs;

import android.app.Activity;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The app's dialog helpers: the builder every dialog starts from, and the shared title/view/show step. */
public final class DialogHelper {
    private DialogHelper() {
    }

    public static AlertDialog.Builder getAlertDialogBuilder(Activity activity) {
        return new AlertDialog.Builder(activity);
    }

    /** A title id wins over title text, and with neither the dialog has no title. The shown dialog goes to the callback. */
    public static void setupDialogStuff(Activity activity, View view, AlertDialog.Builder builder, int titleId, String titleText, boolean cancelOnTouchOutside, Function1<? super AlertDialog, Unit> callback) {
        if (titleId != 0) {
            builder.setTitle(titleId);
        } else if (titleText.length() > 0) {
            builder.setTitle(titleText);
        }
        AlertDialog dialog = builder.setView(view).create();
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
        dialog.show();
        if (callback != null) {
            callback.invoke(dialog);
        }
    }
}
