// Stands in for Android's contacts provider (android.provider.ContactsContract, authority com.android.contacts), which Robolectric lacks.
package com.android.providers.contacts;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.telephony.PhoneNumberUtils;

/**
 * Raw contacts and their data rows (names, phone numbers) on SQLite; each raw contact is its own contact.
 * Reads: contacts, data, data/phones and phone_lookup/NUMBER (numbers compared as the phone app does).
 */
public class ContactsProvider extends ContentProvider {
    private static final int RAW_CONTACTS = 1, DATA = 2, PHONES = 3, CONTACTS = 4, CONTACT_ID = 5, PHONE_LOOKUP = 6;
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        MATCHER.addURI(ContactsContract.AUTHORITY, "raw_contacts", RAW_CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data", DATA);
        MATCHER.addURI(ContactsContract.AUTHORITY, "data/phones", PHONES);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts", CONTACTS);
        MATCHER.addURI(ContactsContract.AUTHORITY, "contacts/#", CONTACT_ID);
        MATCHER.addURI(ContactsContract.AUTHORITY, "phone_lookup/*", PHONE_LOOKUP);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new SQLiteOpenHelper(getContext(), "contacts2.db", null, 1) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY, contact_id INTEGER, display_name TEXT, account_name TEXT, account_type TEXT)");
                db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY, raw_contact_id INTEGER NOT NULL, mimetype TEXT NOT NULL,"
                        + " data1 TEXT, data2 TEXT, data3 TEXT, data4 TEXT, is_primary INTEGER NOT NULL DEFAULT 0)");
                db.execSQL("CREATE VIEW view_data AS SELECT data._id AS _id, raw_contact_id, contact_id, display_name, display_name AS display_name_primary,"
                        + " mimetype, data1, data2, data3, data4, is_primary, NULL AS photo_uri, NULL AS photo_thumb_uri, CAST(contact_id AS TEXT) AS lookup"
                        + " FROM data JOIN raw_contacts ON raw_contacts._id = raw_contact_id");
                // Photo Uris are always NULL here, and the lookup key is just the contact id as
                // text. Android's provider fills in photos where a contact has one and builds its
                // own lookup keys.
                db.execSQL("CREATE VIEW view_contacts AS SELECT contact_id AS _id, display_name, display_name AS display_name_primary, NULL AS photo_uri,"
                        + " NULL AS photo_thumb_uri, CAST(contact_id AS TEXT) AS lookup, EXISTS (SELECT 1 FROM data WHERE raw_contact_id = raw_contacts._id"
                        + " AND mimetype = '" + Phone.CONTENT_ITEM_TYPE + "') AS has_phone_number FROM raw_contacts GROUP BY contact_id");
                db.execSQL("CREATE VIEW view_phone_lookup AS SELECT contact_id AS _id, display_name, data1 AS number, data2 AS type, data3 AS label,"
                        + " photo_uri, photo_thumb_uri, lookup FROM view_data WHERE mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'");
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            }
        };
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // No READ_CONTACTS check runs here, unlike Android's provider, which requires that
        // permission for reads.
        SQLiteDatabase db = helper.getReadableDatabase();
        Cursor c;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS:
                c = db.query("raw_contacts", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case DATA:
                c = db.query("view_data", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case PHONES:
                c = db.query("view_data", projection, and("mimetype = '" + Phone.CONTENT_ITEM_TYPE + "'", selection), selectionArgs, null, null, sortOrder);
                break;
            case CONTACTS:
                c = db.query("view_contacts", projection, selection, selectionArgs, null, null, sortOrder);
                break;
            case CONTACT_ID:
                c = db.query("view_contacts", projection, and("_id = " + ContentUris.parseId(uri), selection), selectionArgs, null, null, sortOrder);
                break;
            case PHONE_LOOKUP:
                c = lookup(db, uri.getLastPathSegment(), projection);
                break;
            default:
                throw new IllegalArgumentException("Unknown contacts Uri " + uri);
        }
        c.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return c;
    }

    /** The phone rows whose number is the same phone number as the given one, in the projection asked for. */
    private static Cursor lookup(SQLiteDatabase db, String number, String[] projection) {
        try (Cursor all = db.query("view_phone_lookup", null, null, null, null, null, "_id")) {
            String[] columns = projection != null ? projection : all.getColumnNames();
            MatrixCursor found = new MatrixCursor(columns);
            while (all.moveToNext()) {
                if (!PhoneNumberUtils.compare(number, all.getString(all.getColumnIndexOrThrow("number")))) continue;
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) row[i] = all.getString(all.getColumnIndexOrThrow(columns[i]));
                found.addRow(row);
            }
            return found;
        }
    }

    private static String and(String where, String selection) {
        return selection == null || selection.isEmpty() ? where : where + " AND (" + selection + ")";
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = helper.getWritableDatabase();
        Uri inserted;
        switch (MATCHER.match(uri)) {
            case RAW_CONTACTS: {
                long id = db.insertOrThrow("raw_contacts", "account_name", values);
                ContentValues contact = new ContentValues();
                contact.put("contact_id", id);
                // Each raw contact becomes its own contact, so matching raw contacts are never
                // joined into one contact, as Android's provider aggregates them.
                db.update("raw_contacts", contact, "_id = ?", new String[] {String.valueOf(id)});
                inserted = ContentUris.withAppendedId(ContactsContract.RawContacts.CONTENT_URI, id);
                break;
            }
            case DATA: {
                ContentValues v = new ContentValues(values);
                if (!v.containsKey("raw_contact_id")) throw new IllegalArgumentException("Missing raw_contact_id");
                inserted = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, db.insertOrThrow("data", null, v));
                if (StructuredName.CONTENT_ITEM_TYPE.equals(v.getAsString("mimetype"))) {
                    ContentValues name = new ContentValues();
                    name.put("display_name", displayName(v));
                    db.update("raw_contacts", name, "_id = ?", new String[] {v.getAsString("raw_contact_id")});
                }
                break;
            }
            default:
                throw new IllegalArgumentException("Cannot insert into " + uri);
        }
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null);
        return inserted;
    }

    /** The name row's display name, or its given and family names joined. */
    private static String displayName(ContentValues name) {
        String display = name.getAsString(StructuredName.DISPLAY_NAME);
        if (display != null) return display;
        String given = name.getAsString(StructuredName.GIVEN_NAME), family = name.getAsString(StructuredName.FAMILY_NAME);
        return ((given != null ? given : "") + " " + (family != null ? family : "")).trim();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Update and delete always throw here, whereas Android's provider supports both.
        throw new UnsupportedOperationException("Contacts are only inserted here");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("Contacts are only inserted here");
    }

    @Override
    public String getType(Uri uri) {
        // Returns null for every Uri, whereas Android's provider returns MIME types for its
        // contact, raw contact and data Uris.
        return null;
    }
}
