/*
 * Keeps only the reminder ids from the reminder content provider, ordered by date_time. On each
 * bind it queries that one reminder for its title, colour, time and done flag. The constructor
 * loads the ids once. ids alone sets the row count and positions, so reload must run again after
 * reminders are added or removed.
 */
package adapters;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.R;

import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import app.binding2.DialogClickListener;
import app.reminder.ReminderContract;
import kotlin.jvm.internal.Ref;

/** The list of call reminders; a row is read again when it is redrawn, so marking it done shows. */
public class ReminderDispatcher extends RecyclerView.Adapter<ReminderEntry> {
    /** The colour of each "color" value "1".."7", as the reminder form shows them. */
    public static final int[] COLORS = {0xFFE53935, 0xFFFB8C00, 0xFFFDD835, 0xFF43A047, 0xFF1E88E5, 0xFF8E24AA, 0xFF6D4C41};
    public Context context;
    /**
     * Maps row position to reminder id; reload clears and refills it.
     */
    public final List<Long> ids = new ArrayList<>();

    public ReminderDispatcher(Context context) {
        this.context = context;
        reload();
    }

    public void reload() {
        ids.clear();
        // A null cursor leaves ids empty. Try-with-resources closes the cursor and skips the close
        // when the cursor is null.
        try (Cursor c = context.getContentResolver().query(ReminderContract.reminderUri, new String[]{"_id"}, null, null, "date_time")) {
            while (c != null && c.moveToNext()) {
                ids.add(c.getLong(0));
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ReminderEntry onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ReminderEntry(LayoutInflater.from(context).inflate(R.layout.item_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ReminderEntry holder, int position) {
        View row = holder.itemView;
        try (Cursor c = context.getContentResolver().query(ContentUris.withAppendedId(ReminderContract.reminderUri, ids.get(position)),
                new String[]{"title", "color", "date_time", "reminder_done"}, null, null, null)) {
            // A reminder deleted since the last reload returns no row, and the holder keeps
            // whatever it showed before.
            if (c == null || !c.moveToFirst()) {
                return;
            }
            ((TextView) row.findViewById(R.id.reminderTitle)).setText(c.getString(0));
            // The colour is stored as text: "3" gives index 2, "9" is clamped to 6 and "0" to 0. A
            // value that does not parse as an integer throws NumberFormatException.
            row.findViewById(R.id.reminderColor).setBackground(new ColorDrawable(COLORS[Math.max(0, Math.min(6, Integer.parseInt(c.getString(1)) - 1))]));
            ((TextView) row.findViewById(R.id.reminderTime)).setText(DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(c.getLong(2))));
            // Only a stored 1 counts as done. Any other value leaves the button enabled and
            // labelled "Done".
            boolean done = c.getInt(3) == 1;
            // The id is wrapped in a Ref.ObjectRef and handed, together with the holder and kind
            // 2, to DialogClickListener.
            Ref.ObjectRef<Long> reminderId = new Ref.ObjectRef<>();
            reminderId.element = ids.get(position);
            View doneButton = row.findViewById(R.id.reminderDone);
            doneButton.setEnabled(!done);
            ((TextView) doneButton).setText(done ? "Done ✓" : "Done");
            doneButton.setOnClickListener(new DialogClickListener(this, reminderId, holder, 2));
        }
    }

    @Override
    public int getItemCount() {
        return ids.size();
    }
}
