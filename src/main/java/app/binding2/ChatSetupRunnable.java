/*
 * Applies a prepared list to the chat screen on the main thread. Type 0 sets up the
 * contact-or-number autocomplete field with that list, and the default type refreshes the message
 * adapter with it.
 */
package app.binding2;

import android.view.inputmethod.EditorInfo;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.views.MyAutoCompleteTextView;

import app.messages.OptionListBuilder;
import adapters.AutoCompleteTextViewAdapter;
import helpers.BackgroundExecutor;

import java.util.ArrayList;

public final class ChatSetupRunnable implements Runnable {
    public final int type;
    public final ChatActivity activity;
    public final ArrayList list;

    public ChatSetupRunnable(ChatActivity activity, ArrayList list, int type) {
        this.type = type;
        this.activity = activity;
        this.list = list;
    }

    @Override
    public final void run() {
        ArrayList list = this.list;
        ChatActivity activity = this.activity;
        switch (this.type) {
            case 0: {
                AutoCompleteTextViewAdapter adapter = new AutoCompleteTextViewAdapter(activity, list);
                activity.getBinding().addContactOrNumber.setAdapter(adapter);
                // IME_ACTION_NEXT makes the keyboard's action key move focus onward instead of
                // sending.
                activity.getBinding().addContactOrNumber.setImeOptions(EditorInfo.IME_ACTION_NEXT);
                activity.getBinding().addContactOrNumber.setOnItemClickListener(new ChatAutoCompleteClickListener(activity));
                MyAutoCompleteTextView addContactOrNumber = activity.getBinding().addContactOrNumber;
                OptionListBuilder.onTextChanged(addContactOrNumber, new ChatTextCallback(activity, 7));
                return;
            }
            default: {
                activity.getAdapter().update(list, OptionListBuilder.toIds(list));
                // The background refresh runs only while the activity's loaded flag is false; once
                // the flag is true, updating the adapter is the whole job.
                if (activity.loaded) {
                    return;
                }
                BackgroundExecutor.refresh();
                return;
            }
        }
    }
}
