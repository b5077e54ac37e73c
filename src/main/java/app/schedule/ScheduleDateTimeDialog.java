/*
 * Builds a send time in the dateTime field. The date picker, time picker and preview each read it,
 * and setTime writes it. The preview view is inflated once in the constructor and reused.
 * isShowing stops the preview dialog from being built a second time. The listener classes call
 * back into the public methods: ActionClickListener with codes 0 and 1, DateSetListener,
 * TimeSetListener and DismissListener.
 */
package app.schedule;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.util.Calendar;

import app.dialogs.ActionClickListener;
import app.dialogs.DateSetListener;
import app.dialogs.DialogHelper;
import app.dialogs.DismissListener;
import app.dialogs.TimeSetListener;
import com.dalvilor.chat.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.joda.time.DateTime;
import utils.ActivityUtils;

/**
 * Picks when a message is sent: a new schedule runs the date picker, then the time picker, then shows both in a
 * preview whose date and time open their pickers again; an edited one starts at the preview. OK hands the DateTime on.
 */
public final class ScheduleDateTimeDialog {
    public final Activity activity;
    public final Function1 callback;
    public final Calendar calendar = Calendar.getInstance();
    public DateTime dateTime;
    public boolean isInitialPick;
    public boolean isShowing;
    public AlertDialog dialog;
    /**
     * Inflated once. updateTexts writes into it and showPreview hands it to the dialog, so later
     * picks change the texts of a dialog already on screen.
     */
    private final View view;

    public ScheduleDateTimeDialog(Activity activity, DateTime dateTime, Function1 callback) {
        this.activity = activity;
        this.dateTime = dateTime;
        this.callback = callback;
        view = activity.getLayoutInflater().inflate(R.layout.dialog_schedule_message, null);
        // Codes 0 and 1 tell ActionClickListener which picker the date text or the time text
        // reopens.
        view.findViewById(R.id.edit_date).setOnClickListener(new ActionClickListener(this, 0));
        view.findViewById(R.id.edit_time).setOnClickListener(new ActionClickListener(this, 1));
        isInitialPick = dateTime == null;
        if (isInitialPick) {
            showDatePicker();
        } else {
            showPreview();
            // The texts are filled from the constructor's argument, which equals the field at this
            // point.
            updateTexts(dateTime);
        }
    }

    public void showDatePicker() {
        // With no date yet, the picker starts at today. Joda months run 1 to 12 and
        // DatePickerDialog's run 0 to 11, hence the minus one: March is 3 in Joda and 2 in the
        // dialog.
        DateTime shown = dateTime != null ? dateTime : new DateTime();
        new DatePickerDialog(activity, new DateSetListener(this), shown.getYear(), shown.getMonthOfYear() - 1, shown.getDayOfMonth()).show();
    }

    /** Without a time yet the picker starts at the next hour. */
    public void showTimePicker() {
        // The cap stops 23:xx from giving hour 24. At 14:40 the picker starts at 15:40, and at
        // 23:10 it starts at 23:10.
        int hour = dateTime != null ? dateTime.getHourOfDay() : Math.min(calendar.get(Calendar.HOUR_OF_DAY) + 1, 23);
        int minute = dateTime != null ? dateTime.getMinuteOfHour() : currentMinute();
        new TimePickerDialog(activity, new TimeSetListener(this), hour, minute, DateFormat.is24HourFormat(activity)).show();
    }

    public int currentMinute() {
        return calendar.get(Calendar.MINUTE);
    }

    public void setTime(int hourOfDay, int minute) {
        // Keeps the picked date, or today if none was picked, and zeroes seconds and millis.
        dateTime = (dateTime != null ? dateTime : new DateTime()).withTime(hourOfDay, minute, 0, 0);
        // The first time pick opens the preview. Later picks only refresh the texts, because
        // showPreview returns early.
        showPreview();
        updateTexts(dateTime);
    }

    /** Shown once; later picks only update its texts. */
    public void showPreview() {
        if (isShowing) {
            return;
        }
        isShowing = true;
        // OK reads the dateTime field at click time, so picks made after the preview opened are
        // included. Cancel only closes the dialog.
        AlertDialog.Builder builder = DialogHelper.getAlertDialogBuilder(activity)
                .setPositiveButton(R.string.ok, (d, which) -> callback.invoke(dateTime))
                .setNegativeButton(R.string.cancel, null)
                .setOnDismissListener(new DismissListener(this));
        // dialog is set from the helper's callback, so it stays null until that callback runs.
        DialogHelper.setupDialogStuff(activity, view, builder, R.string.schedule_message, "", true, shown -> {
            dialog = shown;
            return Unit.INSTANCE;
        });
    }

    /**
     * The date uses the configured date pattern, and the time uses ActivityUtils' time pattern.
     */
    public void updateTexts(DateTime dateTime) {
        ((TextView) view.findViewById(R.id.edit_date)).setText(dateTime.toString(ActivityUtils.getConfig(activity).getDateFormat()));
        ((TextView) view.findViewById(R.id.edit_time)).setText(dateTime.toString(ActivityUtils.getTimeFormat(activity)));
    }
}
