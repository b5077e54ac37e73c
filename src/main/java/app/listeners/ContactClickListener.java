package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dalvilor.chat.activities.NewChatActivity;
import com.dalvilor.chat.models.SimpleContact;

import app.dialogs.MessageDetailsDialog;
import utils.ActivityUtils;

/** Click listeners on contact views, chosen by type: 7, a suggested contact on the new-chat screen, opens its chat; 14, the GPS coordinates row of a message's details opens them in a map app. */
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
        // Only the first phone number opens the chat, so the contact's number list must not be
        // empty.
        if (type == 7) {
            SimpleContact contact = (SimpleContact) value;
            ((NewChatActivity) target).launchChat(contact.phoneNumbers.get(0).value, contact.name);
            return;
        }
        // Every other type is treated as 14. The target must be a MessageDetailsDialog, and value
        // becomes the text after "geo:", e.g. "12.5,30.1" gives geo:12.5,30.1.
        MessageDetailsDialog dialog = (MessageDetailsDialog) target;
        ActivityUtils.launchIntent(dialog.activity, new Intent(Intent.ACTION_VIEW, Uri.parse("geo:" + value)));
    }
}
