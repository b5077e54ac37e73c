/*
 * Resets the scheduling dialog's state when its dialog is dismissed, marking it as not showing and
 * releasing its dialog reference.
 */
package app.dialogs;

import android.content.DialogInterface;

import app.schedule.ScheduleDateTimeDialog;

public final class DismissListener implements DialogInterface.OnDismissListener {
  public final ScheduleDateTimeDialog dialogState;

  public DismissListener(ScheduleDateTimeDialog dialogState) {
    super();
    this.dialogState = dialogState;
  }

  @Override
  public final void onDismiss(DialogInterface dialog) {
    this.dialogState.isShowing = false;
    this.dialogState.dialog = null;
  }
}
