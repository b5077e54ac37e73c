/*
 * Applies the chosen hour and minute to the fragment's calendar, then opens the date picker. The
 * time is therefore picked before the date, and both end up in the same calendar.
 */
package app.reminders;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.widget.TimePicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ReminderTimeSetListener implements TimePickerDialog.OnTimeSetListener {

    public final ReminderFragment fragment;
    public final SimpleDateFormat dateFormat;
    public final Calendar calendar;

    public ReminderTimeSetListener(ReminderFragment fragment, SimpleDateFormat dateFormat, Calendar calendar) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
        this.calendar = calendar;
    }

    @Override
    public final void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Other calendar fields, such as seconds, keep their existing values.
        fragment.calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        fragment.calendar.set(Calendar.MINUTE, minute);

        // The date picker starts from the calendar passed in at construction, not from
        // fragment.calendar. Its result goes to a ReminderDateSetListener that shares this
        // dateFormat.
        Calendar startDate = this.calendar;
        ReminderDateSetListener onDateSetListener = new ReminderDateSetListener(fragment, dateFormat);
        int year = startDate.get(Calendar.YEAR);
        int month = startDate.get(Calendar.MONTH);
        int dayOfMonth = startDate.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireActivity(), onDateSetListener, year, month, dayOfMonth);
        datePickerDialog.show();
    }
}
