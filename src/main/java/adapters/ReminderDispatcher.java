package adapters;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

/** The list of call reminders; a row is redrawn when its reminder is marked done. Its rows come with the call-end screen. */
public abstract class ReminderDispatcher extends RecyclerView.Adapter<ReminderEntry> {
    public Context context;
}
