/*
 * Wraps a ChatActivity as an ActivityHolder; it keeps the activity in a final field and has no
 * behaviour of its own.
 */
package app.binding2;

import com.dalvilor.chat.activities.ChatActivity;

import holders.ActivityHolder;

public final class ChatActivityHolder implements ActivityHolder {
    public final ChatActivity chatActivity;

    public ChatActivityHolder(ChatActivity chatActivity) {
        this.chatActivity = chatActivity;
    }
}
