/*
 * Takes the date chosen in the scheduling dialog's date picker and merges it with a time of day
 * into the dialog's stored dateTime, then refreshes the dialog's texts from that value. On the
 * first pick it chains straight into the time picker; on later picks it shows the preview instead.
 */
package app.dialogs;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import kotlin.ranges.RangesKt;
import app.schedule.ScheduleDateTimeDialog;
import org.joda.time.Chronology;
import org.joda.time.DateTime;
import org.joda.time.base.BaseDateTime;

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
    // isInitialPick is read here and cleared only after the preview check below, so the first
    // selection opens the time picker and skips the preview.
    if(dialogState.isInitialPick) {
      dialogState.showTimePicker();
    }
    DateTime now = new DateTime();
    Chronology calendarSystem = now.getChronology();
    // Picked date combined with the current time of day
    long localMillis = calendarSystem.withUTC().getDateTimeMillis(year, monthZeroed + 1, dayOfMonth, now.getChronology().millisOfDay().get(now.getMillis()));
    DateTime pickedDate = now.withMillis(calendarSystem.getZone().convertLocalToUTC(localMillis, false, now.getMillis()));
    BaseDateTime current = dialogState.dateTime;
    int hour;
    int minute;
    if(current != null) {
      hour = current.getChronology().hourOfDay().get(current.getMillis());
      BaseDateTime latest = dialogState.dateTime;
      minute = latest.getChronology().minuteOfHour().get(latest.getMillis());
    }
    else {
      // With no stored time yet, the default hour is one past the calendar's current hour, capped
      // at 23: at 22:40 this gives 23, and at 23:40 it stays 23 rather than wrapping to 0.
      hour = RangesKt.coerceAtMost(dialogState.calendar.get(Calendar.HOUR_OF_DAY) + 1, 23);
      minute = dialogState.currentMinute();
    }
    // Seconds and milliseconds are zeroed, so the stored value has minute precision.
    dialogState.dateTime = pickedDate.withTime(hour, minute, 0, 0);
    if(!dialogState.isInitialPick) {
      dialogState.showPreview();
    }
    dialogState.isInitialPick = false;
    DateTime updated = dialogState.dateTime;
    dialogState.updateTexts(updated);
  }
}
