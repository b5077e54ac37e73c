package listeners;

import android.app.Activity;
import android.content.Intent;
import android.provider.Telephony;
import android.view.View;

import com.dalvilor.chat.activities.ChatActivity;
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
        Activity activity = (Activity) host;
        SimpleContact contact = (SimpleContact) item;
        String number = ((PhoneNumber) contact.phoneNumbers.get(0)).value;
        long threadId = Telephony.Threads.getOrCreateThreadId(activity, number);
        activity.startActivity(new Intent(activity, ChatActivity.class).putExtra("thread_id", threadId).putExtra("thread_title", contact.name));
    }
}
