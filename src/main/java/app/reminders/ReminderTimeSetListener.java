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
    public final void onTimeSet(TimePicker view, int i, int i2) {
        fragment.calendar.set(Calendar.HOUR_OF_DAY, i);
        fragment.calendar.set(Calendar.MINUTE, i2);

        // The date picker starts from the calendar passed in, not the fragment's calendar, so its
        // initial date can differ from what was set.
        Calendar mcurrentTime = this.calendar;
        ReminderDateSetListener onDateSetListener = new ReminderDateSetListener(fragment, dateFormat);
        int i3 = mcurrentTime.get(Calendar.YEAR);
        int i4 = mcurrentTime.get(Calendar.MONTH);
        int i5 = mcurrentTime.get(Calendar.DAY_OF_MONTH);
        // Cancelling the date dialog keeps the new time but leaves the previous date and does not
        // update the date label.
        DatePickerDialog datePickerDialog = new DatePickerDialog(fragment.requireActivity(), onDateSetListener, i3, i4, i5);
        datePickerDialog.show();
    }
}
