package com.dalvilor.chat;

import static com.dalvilor.chat.TestThreads.layout;
import static com.dalvilor.chat.TestThreads.receiveSms;
import static com.dalvilor.chat.TestThreads.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.MainActivity;
import model.Conversation;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsThreadsNewestFirstPinnedOnTopAndOpensTheTappedOne() throws Exception {
        HostProviders.register();
        long older = receiveSms("+15550100", "Older", 1_000_000L);
        long newer = receiveSms("+15550101", "Newer", 2_000_000L);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.getBinding().conversationsList;
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 2);
        conversation.ListViewModel adapter = (conversation.ListViewModel) list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        assertEquals(newer, ((Conversation) adapter.getItem(0)).threadId);
        assertEquals(older, ((Conversation) adapter.getItem(1)).threadId);

        layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(newer, started.getLongExtra("thread_id", -1));
        android.widget.TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.conversation_address);
        assertEquals("an unread thread shows in bold", android.graphics.Typeface.BOLD, title.getTypeface().getStyle());

        utils.ActivityUtils.getConfig(activity).prefs.edit().putStringSet("pinned_conversations", java.util.Collections.singleton(String.valueOf(older))).apply();
        activity.loadConversations();
        waitFor(() -> ((Conversation) adapter.getItem(0)).threadId == older);
        assertEquals("a pinned thread goes on top", older, ((Conversation) adapter.getItem(0)).threadId);
    }
}
