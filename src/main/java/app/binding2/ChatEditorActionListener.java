/*
 * Connects the keyboard's send action to the chat activity's key handling, so the soft keyboard
 * button and a hardware Enter reach the same key-up path.
 */
package app.binding2;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.dalvilor.chat.activities.ChatActivity;

public final class ChatEditorActionListener implements TextView.OnEditorActionListener {
    public final ChatActivity activity;

    public ChatEditorActionListener(ChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        boolean handled;
        // The IME send action is forwarded as a released Enter key
        if (actionId == EditorInfo.IME_ACTION_SEND) {
            // Returning true consumes the send action, while other action ids return false and
            // keep the editor's default handling.
            handled = true;
            KeyEvent event = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER);
            activity.dispatchKeyEvent(event);
        } else {
            handled = false;
        }
        return handled;
    }
}
