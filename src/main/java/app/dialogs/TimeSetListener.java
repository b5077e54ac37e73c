/*
 * Passes the hour (0 to 23) and minute chosen in the time picker straight to the scheduling
 * dialog's setTime.
 */
package app.dialogs;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

import app.schedule.ScheduleDateTimeDialog;

public final class TimeSetListener implements TimePickerDialog.OnTimeSetListener {
  public final ScheduleDateTimeDialog dialogState;

  public TimeSetListener(ScheduleDateTimeDialog dialogState) {
    super();
    this.dialogState = dialogState;
  }

  @Override
  public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
    this.dialogState.setTime(hourOfDay, minute);
  }
}
