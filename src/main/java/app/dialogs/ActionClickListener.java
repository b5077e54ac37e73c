/*
 * Click handler that opens either the date or the time picker of its scheduling dialog.
 */
package app.dialogs;

import android.view.View;

import app.schedule.ScheduleDateTimeDialog;

public final class ActionClickListener implements View.OnClickListener {
  public final int kind;
  public final ScheduleDateTimeDialog owner;

  public ActionClickListener(ScheduleDateTimeDialog owner, int kind) {
    this.kind = kind;
    this.owner = owner;
  }

  @Override
  public final void onClick(View v) {
    // Kind 0 opens the date picker; every other kind, such as 1, falls through to the time picker.
    switch(this.kind) {
      case 0: {
        this.owner.showDatePicker();
        return;
      }
      default: {
        this.owner.showTimePicker();
      }
    }
  }
}
