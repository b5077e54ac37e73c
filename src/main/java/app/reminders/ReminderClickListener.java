/*
 * Drives the reminder form in ReminderFragment. Each view gets its own listener holding an action
 * code, which onClick routes to opening or closing the form, saving a reminder, or picking one of
 * seven colors. Saving writes a row through the reminder content provider, refreshes the reminder
 * widgets and, for a future time, schedules an exact alarm. All state lives in shared fragment
 * fields (title, selectedColor, calendar, reminderId), so add must set them before
 * pending_reminder reads them.
 */
package app.reminders;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.reminder.ReminderContract;

import com.dalvilor.chat.main.CallFunction.Notification.RemindReceiver;
import com.dalvilor.chat.main.CallFunction.Other.ReminderProviderWidget;

import java.util.Calendar;

public final class ReminderClickListener implements View.OnClickListener {

    public final ReminderFragment fragment;
    public final int action;

    public ReminderClickListener(ReminderFragment fragment, int action) {
        this.fragment = fragment;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        // Codes: 0 cancel, 1 color 7, 2 open form, 3 save, 4 to 8 colors 1 to 5, and any other
        // value color 6.
        if (action == 0) {
            cancel();
        } else if (action == 1) {
            coloroption7();
        } else if (action == 2) {
            show_input_Layout();
        } else if (action == 3) {
            add();
        } else if (action == 4) {
            coloroption1();
        } else if (action == 5) {
            coloroption2();
        } else if (action == 6) {
            coloroption3();
        } else if (action == 7) {
            coloroption4();
        } else if (action == 8) {
            coloroption5();
        } else {
            coloroption6();
        }

    }

    /**
     * Shows the form while hiding the add and cancel buttons. A successful add or a cancel
     * reverses this.
     */
    public final void show_input_Layout() {
        fragment.inputLayout.setVisibility(View.VISIBLE);
        fragment.addButton.setVisibility(View.GONE);
        fragment.cancelButton.setVisibility(View.GONE);
    }

    /**
     * An empty or whitespace-only title saves nothing and only sets an error; the form stays open.
     */
    public void add() {
        fragment. title = fragment.titleInput.getText().toString().trim();
        if (!fragment. title.isEmpty()) {
            ContentValues values = new ContentValues();
            values.put("title", fragment. title);
            values.put("color", fragment.selectedColor);
            values.put("date_time", fragment.calendar.getTimeInMillis());
            values.put("reminder_done", 0);
            // insert returns the new row's URI, and parseId takes its trailing id. The id is
            // stored on the fragment because pending_reminder reads it from there.
            fragment.reminderId = (int) ContentUris.parseId(fragment.requireContext().getContentResolver().insert(ReminderContract.reminderUri, values));
            Context context = fragment.requireActivity();
            Intent intent = new Intent(context, ReminderProviderWidget.class);
            // Broadcasts a widget update naming the ids returned by widgetIds, so those widgets
            // redraw with the new row.
            intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ReminderProviderWidget.widgetIds(context));
            context.sendBroadcast(intent);
            // Only future times get an alarm. A time one minute before now still saves the row and
            // refreshes the widgets, but schedules nothing.
            if (fragment.calendar.getTimeInMillis() > Calendar.getInstance().getTimeInMillis()) {
                pending_reminder();
            }
        } else {
            fragment.titleInput.setError("Please Enter Reminder Title");
            return;
        }
        // Closes the form the same way cancel does. This is reached only after an insert.
        fragment.inputLayout.setVisibility(View.GONE);
        fragment.addButton.setVisibility(View.VISIBLE);
        fragment.cancelButton.setVisibility(View.VISIBLE);
    }

    public final void cancel() {
        fragment.inputLayout.setVisibility(View.GONE);
        fragment.addButton.setVisibility(View.VISIBLE);
        fragment.cancelButton.setVisibility(View.VISIBLE);
    }

    /**
     * Each color option clears the previous highlight before marking its own view. It then stores
     * its digit as a string in selectedColor, which add writes to the color column.
     */
    public final void coloroption2() {
        fragment.clearColorSelection();
        fragment.selectColor(fragment.colorOption2);
        fragment.selectedColor = "2";
    }

    public final void coloroption7() {
        fragment.clearColorSelection();
        fragment.selectColor(fragment.colorOption7);
        fragment.selectedColor = "7";
    }

    public final void coloroption4() {
        fragment.clearColorSelection();
        fragment.selectColor(fragment.colorOption4);
        fragment.selectedColor = "4";
    }

    public final void coloroption1() {
        fragment.clearColorSelection();
        fragment.selectColor(fragment.colorOption1);
        fragment.selectedColor = "1";
    }

    public final void coloroption3() {
        fragment.clearColorSelection();
        fragment.selectColor(fragment.colorOption3);
        fragment.selectedColor = "3";
    }

    public final void coloroption5() {
        fragment.clearColorSelection();
        fragment.selectColor(fragment.colorOption5);
        fragment.selectedColor = "5";
    }

    public final void coloroption6() {
        fragment.clearColorSelection();
        fragment.selectColor(fragment.colorOption6);
        fragment.selectedColor = "6";
    }

    /**
     * The request code and notification id are the reminder's row id, so each reminder keeps its own alarm.
     */
    public final void pending_reminder() {
        Intent intent;
        AlarmManager alarmManager;
        Context context = fragment.requireActivity();
        String title = fragment. title;
        Calendar calendar = fragment.calendar;
        intent = new Intent(context, RemindReceiver.class);
        // The receiver gets the label, the title and the row id under these extra keys when the
        // alarm fires.
        intent.putExtra("txt", "Pending Reminder");
        intent.putExtra("title", title);
        intent.putExtra("notificationId", fragment.reminderId);
        // FLAG_UPDATE_CURRENT makes a second call with the same reminderId replace the stored
        // extras instead of keeping the old ones. FLAG_IMMUTABLE stops the extras being altered by
        // whoever sends the intent.
        PendingIntent broadcast = PendingIntent.getBroadcast(context, fragment.reminderId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        Object systemService = context.getSystemService(Context.ALARM_SERVICE);
        alarmManager = (AlarmManager) systemService;
        if (alarmManager != null) {
            // RTC_WAKEUP reads the calendar value as wall-clock milliseconds and wakes the device.
            // If no alarm service is returned, the reminder stays saved without an alarm.
            alarmManager.setExact(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis(), broadcast);
        }
    }

}
