package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.provider.Telephony;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.ChatActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private static String row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1000, 4000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(android.R.id.text1)).getText().toString();
    }

    @Test
    public void showsTheThreadAndSendsTheTypedText() {
        HostProviders.register();
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        long threadId = Telephony.Threads.getOrCreateThreadId(RuntimeEnvironment.getApplication(), "+15550100");
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, "+15550100");
        sms.put(Telephony.Sms.BODY, "Hello");
        resolver.insert(Telephony.Sms.Inbox.CONTENT_URI, sms);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("thread_id", threadId).putExtra("thread_title", "Ann");
        ChatActivity activity = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        RecyclerView list = activity.getBinding().messagesList;
        assertEquals("Ann", activity.getBinding().toolbar.getTitle().toString());
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Hello", row(list, 0));

        activity.getBinding().messageHolder.messageInput.setText("Hi back");
        activity.getBinding().messageHolder.threadSendMessage.performClick();
        assertEquals("", activity.getBinding().messageHolder.messageInput.getText().toString());
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Hi back", row(list, 1));
        try (Cursor c = resolver.query(Telephony.Sms.Sent.CONTENT_URI, new String[] {"body", "thread_id", "address"}, null, null, null)) {
            c.moveToFirst();
            assertEquals(1, c.getCount());
            assertEquals("Hi back", c.getString(0));
            assertEquals(threadId, c.getLong(1));
            assertEquals("+15550100", c.getString(2));
        }
    }
}
