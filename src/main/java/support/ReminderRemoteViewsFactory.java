/*
 * Supplies the rows of the reminder home-screen widget. onDataSetChanged reloads the titles of
 * reminders not yet done from the reminder provider, ordered by date_time. getCount and getViewAt
 * then serve that list, one text row per title.
 */
package support;

import android.content.Context;
import android.database.Cursor;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.dalvilor.chat.R;

import java.util.ArrayList;
import java.util.List;

import app.reminder.ReminderContract;

/** The reminder widget's rows: the titles of the reminders not yet done, soonest first, from the provider. */
public final class ReminderRemoteViewsFactory implements RemoteViewsService.RemoteViewsFactory {
    public final Context context;
    /**
     * The list is filled only in onDataSetChanged and emptied in onDestroy.
     */
    public final List<String> titles = new ArrayList<>();

    public ReminderRemoteViewsFactory(Context context) {
        this.context = context;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        // Clearing first means a failed or empty query leaves an empty widget rather than stale
        // rows.
        titles.clear();
        // Only rows with reminder_done equal to "0" are returned, sorted ascending by date_time.
        try (Cursor c = context.getContentResolver().query(ReminderContract.reminderUri, new String[]{"title"},
                "reminder_done = ?", new String[]{"0"}, "date_time")) {
            // A null cursor is treated as no reminders.
            while (c != null && c.moveToNext()) {
                titles.add(c.getString(0));
            }
        }
    }

    @Override
    public void onDestroy() {
        titles.clear();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RemoteViews row = new RemoteViews(context.getPackageName(), R.layout.widget_reminder_item);
        // position must be below getCount; the list is not copied, so calls must not overlap a
        // reload.
        row.setTextViewText(R.id.widgetReminderTitle, titles.get(position));
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        // Returning null makes the widget host show its default loading view.
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so the same id can point to a different reminder after a reload.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are not stable because they change whenever the list is reordered.
        return false;
    }
}
