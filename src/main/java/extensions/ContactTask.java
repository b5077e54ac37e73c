/*
 * Opens one chat member's entry in the contacts app. invoke casts owner to the chat details screen
 * and value to the member, builds the contact URI from the member's contactId, and sends a view
 * intent for it to the UI thread.
 */
package extensions;

import android.content.ContentUris;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dalvilor.chat.activities.ChatDetailsActivity;
import com.dalvilor.chat.models.SimpleContact;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import utils.ActivityUtils;

/** Type 12: the chat details screen opens a member's contact in the contacts app. */
public final class ContactTask implements Function0 {
    public final Object owner;
    public final int type;
    public final Object value;

    public ContactTask(Object owner, int type, Object value) {
        this.owner = owner;
        this.type = type;
        this.value = value;
    }

    @Override
    public Object invoke() {
        ChatDetailsActivity activity = (ChatDetailsActivity) owner;
        Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, ((SimpleContact) value).contactId);
        // getLookupUri returns null when the contact cannot be resolved, so the intent falls back
        // to the plain id-based URI.
        Uri lookup = ContactsContract.Contacts.getLookupUri(activity.getContentResolver(), contact);
        Intent intent = new Intent(Intent.ACTION_VIEW, lookup != null ? lookup : contact);
        // The launch is posted to the UI thread, so invoke may be called from a background thread.
        activity.runOnUiThread(() -> ActivityUtils.launchIntent(activity, intent));
        return Unit.INSTANCE;
    }
}
