/*
 * Opens a chat once the ad step completes. onAdCompleted casts host to MainActivity and item to
 * Conversation, then starts ChatActivity with the conversation's threadId as "thread_id" and its
 * title as "thread_title". Any other host or item type throws ClassCastException.
 */
package adcallbacks;

import android.content.Intent;

import com.dalvilor.chat.Advertisement.AdCompletionListener;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.activities.MainActivity;

import model.Conversation;

/** What runs once the interstitial step has finished, chosen by kind: 15, a main-list row, opens its chat. */
public final class AdCallback implements AdCompletionListener {
    public final Object host;
    public final int kind;
    public final Object item;

    public AdCallback(Object host, int kind, Object item) {
        this.host = host;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onAdCompleted() {
        MainActivity activity = (MainActivity) host;
        Conversation conversation = (Conversation) item;
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("thread_id", conversation.threadId).putExtra("thread_title", conversation.title));
    }
}
