package app.binding2;

import android.content.Intent;
import android.view.View;

import com.dalvilor.chat.R;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.main.Activity.BlockedNumberActivity;

import app.generated.misc.MessageDialog;

/** The chat screen's bar buttons: 9 scrolls to the newest message, 12 explains a short code, 13 opens the blocked numbers. */
public final class ClickTask implements View.OnClickListener {
    public final ChatActivity activity;
    public final int type;

    public ClickTask(ChatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onClick(View view) {
        switch (type) {
            case 9:
                activity.getBinding().messagesList.smoothScrollToPosition(Math.max(0, activity.getMessagesAdapter().getItemCount() - 1));
                return;
            case 12:
                new MessageDialog(activity, R.string.reply_disabled_info, null);
                return;
            default:
                activity.startActivity(new Intent(activity, BlockedNumberActivity.class));
        }
    }
}
