package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Telephony;
import android.view.View;

import app.dialogs.MessageDetailsDialog;
import com.dalvilor.chat.activities.ChatActivity;
import com.dalvilor.chat.models.SimpleContact;
import models.PhoneNumber;
import utils.ActivityUtils;

/**
 * Click listeners on contact views, chosen by type: 7, a suggested contact on the new-chat screen, opens its chat;
 * 14, the GPS coordinates row of a message's details, opens them in a map app.
 */
public final class ContactClickListener implements View.OnClickListener {
    public final Object target;
    public final int type;
    public final Object value;

    public ContactClickListener(Object target, int type, Object value) {
        this.target = target;
        this.type = type;
        this.value = value;
    }

    @Override
    public void onClick(View view) {
        if (type == 7) {
            Activity activity = (Activity) target;
            SimpleContact contact = (SimpleContact) value;
            String number = ((PhoneNumber) contact.phoneNumbers.get(0)).value;
            long threadId = Telephony.Threads.getOrCreateThreadId(activity, number);
            activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("thread_id", threadId).putExtra("thread_title", contact.name));
            return;
        }
        MessageDetailsDialog dialog = (MessageDetailsDialog) target;
        ActivityUtils.launchIntent(dialog.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + value)));
    }
}
