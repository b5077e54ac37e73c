package com.dalvilor.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.Telephony;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;

/** Helpers the tests share: receiving an SMS, adding a contact, waiting on the main looper, laying out a list. */
final class TestThreads {
    /**
     * Holds only static helpers and is never instantiated.
     */
    private TestThreads() {
    }

    /** Puts an SMS in the inbox and returns its thread's id. */
    static long receiveSms(String address, String body, long date) {
        Application app = RuntimeEnvironment.getApplication();
        ContentValues sms = new ContentValues();
        sms.put(Telephony.Sms.ADDRESS, address);
        sms.put(Telephony.Sms.BODY, body);
        sms.put(Telephony.Sms.DATE, date);
        app.getContentResolver().insert(Telephony.Sms.Inbox.CONTENT_URI, sms);
        // The thread id comes from the address, so calls with the same address land in the same
        // thread.
        return Telephony.Threads.getOrCreateThreadId(app, address);
    }

    /** Adds a contact with a name and phone numbers to the contacts provider, as the contacts app does. */
    static void addContact(String name, String... numbers) {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // The raw contact is inserted first; every data row points back to it through
        // RAW_CONTACT_ID.
        long rawId = ContentUris.parseId(resolver.insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        ContentValues row = new ContentValues();
        row.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
        row.put(ContactsContract.Data.MIMETYPE, StructuredName.CONTENT_ITEM_TYPE);
        row.put(StructuredName.DISPLAY_NAME, name);
        resolver.insert(ContactsContract.Data.CONTENT_URI, row);
        // Each number becomes its own phone data row; with no numbers the contact has a name only.
        for (String number : numbers) {
            row = new ContentValues();
            row.put(ContactsContract.Data.RAW_CONTACT_ID, rawId);
            row.put(ContactsContract.Data.MIMETYPE, Phone.CONTENT_ITEM_TYPE);
            row.put(Phone.NUMBER, number);
            resolver.insert(ContactsContract.Data.CONTENT_URI, row);
        }
    }

    /** Grants the permissions the main screen asks for at its start (SMS, contacts, notifications). */
    static void grantMainPermissions() {
        // These grants persist for the rest of the test; tests that need more add them on their
        // own.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_SMS, android.Manifest.permission.SEND_SMS,
                android.Manifest.permission.READ_CONTACTS, android.Manifest.permission.POST_NOTIFICATIONS);
    }

    /** Idles the main looper until done holds, for up to about five seconds, then asserts it. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of a 50 ms sleep, i.e. as much as 15 s of wall time, idling the main
        // looper each round.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails the test if the condition still does not hold when the wait ends.
        assertTrue(done.getAsBoolean());
    }

    /** Lays the list out on a 1080x1920 screen so its rows exist. */
    static void layout(RecyclerView list) {
        // EXACTLY specs fix the size at 1080x1920 whatever the list's parent would give it.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
