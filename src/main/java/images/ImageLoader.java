package images;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.widget.ImageView;

import com.dalvilor.chat.R;
import com.dalvilor.chat.models.SimpleContact;

import java.util.ArrayList;

import models.PhoneNumber;

/** Contacts and their photos for a screen; kind 3 serves the new-chat screen: the device's contacts with their numbers, and their avatars. */
public final class ImageLoader {
    public final Activity activity;
    public final int kind;

    public ImageLoader(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    /** Every contact that has a phone number, by name, each with all its numbers. Runs off the main thread. */
    public ArrayList<SimpleContact> getContacts() {
        ArrayList<SimpleContact> contacts = new ArrayList<>();
        // Sorting by name, then contact id, keeps each contact's rows adjacent, which the grouping
        // below relies on; the try closes the cursor, and a null cursor yields an empty list.
        try (Cursor cursor = activity.getContentResolver().query(Phone.CONTENT_URI,
                new String[] {Phone.RAW_CONTACT_ID, Phone.CONTACT_ID, Phone.DISPLAY_NAME, Phone.PHOTO_URI, Phone.NUMBER}, null, null,
                Phone.DISPLAY_NAME + " COLLATE NOCASE, " + Phone.CONTACT_ID)) {
            SimpleContact contact = null;
            while (cursor != null && cursor.moveToNext()) {
                // A new contact starts when the id changes, so two contacts with the same name
                // stay apart; later rows keep the first row's raw id and photo.
                if (contact == null || contact.contactId != cursor.getInt(1)) {
                    contact = new SimpleContact(cursor.getInt(0), cursor.getInt(1), cursor.getString(2), cursor.getString(3), new ArrayList(), new ArrayList(), new ArrayList());
                    contacts.add(contact);
                }
                // A number listed twice in the provider is added twice.
                contact.phoneNumbers.add(new PhoneNumber(cursor.getString(4)));
            }
        }
        return contacts;
    }

    /** Shows the photo at uri, or the plain avatar when the contact has none. */
    public void load(String uri, ImageView view, String name, Object placeholder) {
        // A null or empty uri shows the placeholder drawable.
        if (uri == null || uri.isEmpty()) {
            view.setImageResource(R.drawable.ic_contact_placeholder);
        } else {
            // setImageURI decodes on the calling thread.
            view.setImageURI(Uri.parse(uri));
        }
    }
}
