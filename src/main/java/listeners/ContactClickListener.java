package listeners;

import android.view.View;

import com.dalvilor.chat.activities.NewChatActivity;
import com.dalvilor.chat.models.SimpleContact;

import models.PhoneNumber;

/** Click listeners on contact views, chosen by kind: 7, a suggested contact on the new-chat screen, opens its chat. */
public final class ContactClickListener implements View.OnClickListener {
    public final Object host;
    public final int kind;
    public final Object item;

    public ContactClickListener(Object host, int kind, Object item) {
        this.host = host;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        SimpleContact contact = (SimpleContact) item;
        ((NewChatActivity) host).launchChat(((PhoneNumber) contact.phoneNumbers.get(0)).value, contact.name);
    }
}
