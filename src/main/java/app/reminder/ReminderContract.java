/*
 * Exposes the reminder content URI, formed by appending reminder to DataContract.baseUri.
 */
package app.reminder;

import android.net.Uri;
import android.provider.BaseColumns;

public abstract class ReminderContract implements BaseColumns {

    public final static Uri reminderUri =
            Uri.withAppendedPath(DataContract.baseUri, "reminder");
}
