/*
 * Sends the chat message when an Enter key is released in the view this listener is attached to.
 */
package app.binding2;

import android.view.KeyEvent;
import android.view.View;

import com.dalvilor.chat.activities.ChatActivity;

public final class ChatKeyListener implements View.OnKeyListener {
    public final ChatActivity activity;

    public ChatKeyListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        // Releasing the Enter key sends the message
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            int action = keyEvent.getAction();
            // A press gives a key-down and then a key-up. Acting only on the up sends once per
            // press, and the down event is returned unconsumed.
            if (action == KeyEvent.ACTION_UP) {
                activity.sendMessage();
                return true;
            }
        }
        return false;
    }
}
