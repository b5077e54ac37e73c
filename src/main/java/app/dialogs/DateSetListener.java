package app.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import app.ranges.RangeUtils;
import app.schedule.ScheduleDateTimeDialog;
import app.time.CalendarSystem;
import app.time.Moment;
import app.time.base.BaseMoment;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {
  public final ScheduleDateTimeDialog dialogState;

  public DateSetListener(ScheduleDateTimeDialog dialogState) {
    super();
    this.dialogState = dialogState;
  }

  @Override
  public final void onDateSet(DatePicker view, int year, int monthZeroed, int dayOfMonth) {
    ScheduleDateTimeDialog dialogState = this.dialogState;
    // On the first pick, the time picker opens straight after the date is chosen.
    if(dialogState.isInitialPick) {
      dialogState.showTimePicker();
    }
    Moment selectedDateTime = new Moment();
    CalendarSystem calendarSystem = selectedDateTime.calendarSystem;
    // Picked date combined with the current time of day
    long localMillis = calendarSystem.withUtc().getDateTimeMillis(year, monthZeroed + 1, dayOfMonth, selectedDateTime.calendarSystem.millisOfDay().get(selectedDateTime.millis));
    Moment pickedDate = selectedDateTime.withMillis(calendarSystem.getZone().convertLocalToUtc(localMillis, selectedDateTime.millis));
    BaseMoment current = (Moment) dialogState.dateTime;
    int hour;
    int minute;
    // An existing selection keeps its hour and minute; otherwise the next hour is used, capped at
    // 23.
    if(current != null) {
      hour = current.calendarSystem.hourOfDay().get(current.millis);
      BaseMoment latest = (Moment) dialogState.dateTime;
      minute = latest.calendarSystem.minuteOfHour().get(latest.millis);
    }
    else {
      hour = RangeUtils.coerceAtMost(((Calendar) dialogState.calendar).get(11) + 1, 23);
      minute = dialogState.currentMinute();
    }
    dialogState.dateTime = pickedDate.withTime(hour, minute);
    // The preview is shown only on later picks, since the first pick continues into the time
    // picker.
    if(!dialogState.isInitialPick) {
      dialogState.showPreview();
    }
    dialogState.isInitialPick = false;
    Moment updated = (Moment) dialogState.dateTime;
    dialogState.updateTexts(updated);
  }
}
