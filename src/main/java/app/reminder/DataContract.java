/*
 * Holds the base content URI onto which ReminderContract appends its reminder path.
 */
package app.reminder;

import android.net.Uri;

public abstract class DataContract {
    //1. xac dinh so Uri
    public final static Uri baseUri =
            Uri.parse("content://com.filerecovery.deletedphotos.recoverdata.provider");
}
