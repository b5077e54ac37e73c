/*
 * Applies the date chosen in the picker to the fragment's shared calendar and shows it in
 * dateView, keeping the hour and minute set earlier by ReminderTimeSetListener.
 */
package app.reminders;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class ReminderDateSetListener implements DatePickerDialog.OnDateSetListener {

    public final ReminderFragment fragment;
    public final SimpleDateFormat dateFormat;

    public ReminderDateSetListener(ReminderFragment fragment, SimpleDateFormat dateFormat) {
        this.fragment = fragment;
        this.dateFormat = dateFormat;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker gives the month 0-based, the same as Calendar.MONTH, so it is stored
        // unchanged. May arrives as 4.
        fragment.calendar.set(Calendar.YEAR, year);
        fragment.calendar.set(Calendar.MONTH, month);
        fragment.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

        TextView textView = fragment.dateView;
        String format = dateFormat.format(fragment.calendar.getTime());
        textView.setText(format);
    }
}
