package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.provider.Telephony;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmsMmsProviderTest {

    @Test
    public void anSmsMakesItsThreadAndDeletingItRemovesTheThread() {
        HostProviders.register();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        long threadId = Telephony.Threads.getOrCreateThreadId(RuntimeEnvironment.getApplication(), "+15550100");
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+1 555-0100");
        sms.put(Telephony.Sms.BODY, "Hello");
        resolver.insert(Telephony.Sms.Inbox.CONTENT_URI, sms);
        try (Cursor c = resolver.query(Telephony.Threads.CONTENT_URI.buildUpon().appendQueryParameter("simple", "true").build(),
                new String[] {"_id", "snippet", "message_count", "read"}, "message_count > ?", new String[] {"0"}, null)) {
            c.moveToFirst();
            assertEquals(1, c.getCount());
            assertEquals(threadId, c.getLong(0));
            assertEquals("Hello", c.getString(1));
            assertEquals(1, c.getInt(2));
            assertEquals(0, c.getInt(3));
        }
        assertEquals(1, resolver.delete(Telephony.Sms.CONTENT_URI, "thread_id = ?", new String[] {String.valueOf(threadId)}));
        try (Cursor c = resolver.query(Telephony.Threads.CONTENT_URI, null, null, null, null)) {
            assertEquals(0, c.getCount());
        }
    }
}
