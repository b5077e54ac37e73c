package com.dalvilor.chat;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Looper;
import android.provider.Telephony;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.MainActivity;
import model.Conversation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static long insertSms(String address, String body, long date) {
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.BODY, body);
        sms.put(Telephony.Sms.DATE, date);
        RuntimeEnvironment.getApplication().getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, sms);
        return Telephony.Threads.getOrCreateThreadId(RuntimeEnvironment.getApplication(), address);
    }

    @Test
    public void listsThreadsNewestFirstPinnedOnTopAndOpensTheTappedOne() throws Exception {
        HostProviders.register();
        long older = insertSms("+15550100", "Older", 1_000_000L);
        long newer = insertSms("+15550101", "Newer", 2_000_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.getBinding().conversationsList;
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        conversation.ListViewModel adapter = (conversation.ListViewModel) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(newer, ((Conversation) adapter.getItem(0)).threadId);
        assertEquals(older, ((Conversation) adapter.getItem(1)).threadId);

        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(newer, started.getLongExtra("thread_id", -1));
        android.widget.TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.conversation_address);
        assertEquals("an unread thread shows in bold", android.graphics.Typeface.BOLD, title.getTypeface().getStyle());

        utils.ActivityUtils.getConfig(activity).prefs.edit().putStringSet("pinned_conversations", java.util.Collections.singleton(String.valueOf(older))).apply();
        activity.loadConversations();
        for (int i = 0; i < 100 && ((Conversation) adapter.getItem(0)).threadId != older; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("a pinned thread goes on top", older, ((Conversation) adapter.getItem(0)).threadId);
    }
}
