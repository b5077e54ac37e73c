package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import app.reminder.ReminderDatabaseHelper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ReminderDatabaseTest {

    @Test
    public void createsTheReminderTableThatStoresReminders() {
        SQLiteDatabase db = new ReminderDatabaseHelper(RuntimeEnvironment.getApplication(), "reminders.db", null, 1)
                .getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("title", "Call back");
        values.put("color", "#FF0000");
        values.put("date_time", 1700000000000L);
        db.insertOrThrow("reminderTable", null, values);
        try (Cursor c = db.query("reminderTable", new String[] {"title", "reminder_done"}, null, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("Call back", c.getString(0));
            assertEquals(0, c.getInt(1));
        }
    }
}
