package adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A row of the call reminders list. */
public class ReminderEntry extends RecyclerView.ViewHolder {
    /**
     * Only wraps itemView. The adapter finds each view again on every bind.
     */
    public ReminderEntry(View itemView) {
        super(itemView);
    }
}
