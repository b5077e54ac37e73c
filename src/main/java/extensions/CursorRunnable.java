/*
 * Turns a contacts cursor into recipient suggestions for the chat screen. invoke reads each row as
 * name in column 0, number in column 1 and contact id in column 2, closes the cursor, and posts
 * the finished list to the UI thread through ChatSetupRunnable kind 0.
 */
package extensions;

import android.database.Cursor;

import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.models.SimpleContact;

import java.util.ArrayList;

import app.binding2.ChatSetupRunnable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import models.PhoneNumber;

/** Type 6: the contacts cursor (name, number) becomes the chat screen's recipient suggestions (ChatSetupRunnable 0). */
public final class CursorRunnable implements Function0 {
    public final Object target;
    public final int type;
    public final Object value;

    public CursorRunnable(Object target, int type, Object value) {
        this.target = target;
        this.type = type;
        this.value = value;
    }

    @Override
    public Object invoke() {
        ChatActivity activity = (ChatActivity) target;
        Cursor cursor = (Cursor) value;
        ArrayList contacts = new ArrayList();
        // A null cursor still posts an empty list, so the screen always gets a result.
        if (cursor != null) {
            try {
                // Each row becomes its own contact with a single number, so two numbers of one
                // person give two entries.
                while (cursor.moveToNext()) {
                    ArrayList numbers = new ArrayList();
                    numbers.add(new PhoneNumber(cursor.getString(1)));
                    // The raw contact id is fixed at 0 and the photo URI is empty, so the
                    // suggestions show no photo.
                    contacts.add(new SimpleContact(0, cursor.getInt(2), cursor.getString(0), "", numbers, new ArrayList(), new ArrayList()));
                }
            } finally {
                // The finally block closes the cursor even when reading a row throws.
                cursor.close();
            }
        }
        activity.runOnUiThread(new ChatSetupRunnable(activity, contacts, 0));
        return Unit.INSTANCE;
    }
}
