// Stands in for Android's SMS/MMS provider (android.provider.Telephony; authorities sms, mms, mms-sms), which Robolectric lacks.
package com.android.providers.telephony;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.Telephony;
import android.telephony.PhoneNumberUtils;
import android.text.TextUtils;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

/** SMS, MMS (pdu, part, addr), threads and canonical addresses in one SQLite database; triggers keep each thread in step with its messages. */
public class SmsMmsProvider extends ContentProvider {
    private static final int SMS = 1, SMS_ID = 2, SMS_BOX = 3, SMS_BOX_ID = 4, SMS_CONVERSATIONS = 5, SMS_CONVERSATION = 6,
            MMS = 7, MMS_ID = 8, MMS_BOX = 9, MMS_BOX_ID = 10, PART = 11, PART_ID = 12, MMS_PART = 13, MMS_ADDR = 14,
            THREADS = 15, THREAD = 16, ADDRESSES = 17, ADDRESS = 18, THREAD_ID = 19;
    /** Folder names by their Sms.TYPE / Mms.MESSAGE_BOX value. */
    private static final List<String> SMS_BOXES = Arrays.asList("", "inbox", "sent", "draft", "outbox", "failed", "queued");
    private static final List<String> MMS_BOXES = Arrays.asList("", "inbox", "sent", "drafts", "outbox");
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
    static {
        MATCHER.addURI("sms", null, SMS);
        MATCHER.addURI("sms", "#", SMS_ID);
        MATCHER.addURI("sms", "conversations", SMS_CONVERSATIONS);
        MATCHER.addURI("sms", "conversations/#", SMS_CONVERSATION);
        MATCHER.addURI("sms", "*", SMS_BOX);
        MATCHER.addURI("sms", "*/#", SMS_BOX_ID);
        MATCHER.addURI("mms", null, MMS);
        MATCHER.addURI("mms", "#", MMS_ID);
        MATCHER.addURI("mms", "#/part", MMS_PART);
        MATCHER.addURI("mms", "#/addr", MMS_ADDR);
        MATCHER.addURI("mms", "part", PART);
        MATCHER.addURI("mms", "part/#", PART_ID);
        MATCHER.addURI("mms", "*", MMS_BOX);
        MATCHER.addURI("mms", "*/#", MMS_BOX_ID);
        MATCHER.addURI("mms-sms", "conversations", THREADS);
        MATCHER.addURI("mms-sms", "conversations/#", THREAD);
        MATCHER.addURI("mms-sms", "canonical-addresses", ADDRESSES);
        MATCHER.addURI("mms-sms", "canonical-address/#", ADDRESS);
        MATCHER.addURI("mms-sms", "threadID", THREAD_ID);
    }

    private SQLiteOpenHelper helper;

    @Override
    public boolean onCreate() {
        helper = new Helper(getContext());
        return true;
    }

    /**
     * Nothing here checks the caller: the platform provider needs READ_SMS to query and lets only
     * the default SMS app write, while this stub serves and stores for any caller.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Target t = target(uri);
        Cursor c;
        if (t.code == THREAD_ID) {
            MatrixCursor ids = new MatrixCursor(new String[] {"_id"});
            ids.addRow(new Object[] {threadId(uri.getQueryParameters("recipient"))});
            c = ids;
        } else {
            // a thread's URI lists its messages, SMS and MMS together
            if (t.code == THREAD) t.table = "mms_sms";
            // A null or empty sortOrder is passed on as is, so rows come in whatever order SQLite
            // gives; the platform SMS provider sorts by date descending in that case.
            c = helper.getReadableDatabase().query(t.table, projection, t.where(selection), t.args(selectionArgs), null, null, sortOrder);
        }
        c.setNotificationUri(getContext().getContentResolver(), uri);
        return c;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Target t = target(uri);
        ContentValues v = values == null ? new ContentValues() : new ContentValues(values);
        for (int i = 0; i < t.columns.size(); i++) {
            if (!t.columns.get(i).equals("_id") && !v.containsKey(t.columns.get(i))) v.put(t.columns.get(i), t.values.get(i));
        }
        boolean sms = t.table.equals("sms");
        if (sms || t.table.equals("pdu")) {
            Integer box = v.getAsInteger(sms ? "type" : "msg_box");
            if (!v.containsKey("date")) v.put("date", sms ? System.currentTimeMillis() : System.currentTimeMillis() / 1000);
            // only a received message starts unread
            if (!v.containsKey("read")) v.put("read", box != null && box == Telephony.Sms.MESSAGE_TYPE_INBOX ? 0 : 1);
            if (sms && v.get("thread_id") == null && v.getAsString("address") != null) {
                v.put("thread_id", threadId(Collections.singletonList(v.getAsString("address"))));
            }
        }
        long id = helper.getWritableDatabase().insertOrThrow(t.table, null, v);
        changed(uri);
        return ContentUris.withAppendedId(t.table.equals("part") ? Uri.parse("content://mms/part") : uri, id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        Target t = target(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        String where = t.where(selection);
        String[] args = t.args(selectionArgs);
        int n;
        if (t.code == THREAD && values.containsKey("archived")) {
            n = db.update("threads", values, DatabaseUtils.concatenateWhere(selection, "_id = ?"), args);
        } else if (t.code == THREAD) {
            // e.g. marking a thread read: its messages change, the thread follows
            n = db.update("sms", values, where, args) + db.update("pdu", values, where, args);
        } else {
            n = db.update(t.table, values, where, args);
        }
        if (n > 0) changed(uri);
        return n;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        Target t = target(uri);
        SQLiteDatabase db = helper.getWritableDatabase();
        String where = t.where(selection);
        String[] args = t.args(selectionArgs);
        int n;
        if (t.code == THREADS) {
            where = "thread_id IN (SELECT _id FROM threads" + (TextUtils.isEmpty(selection) ? "" : " WHERE " + selection) + ")";
            n = db.delete("sms", where, args) + db.delete("pdu", where, args);
            db.delete("threads", selection, args);
        } else if (t.code == THREAD) {
            n = db.delete("sms", where, args) + db.delete("pdu", where, args);
            db.delete("threads", "_id = ?", new String[] {t.values.get(0)});
        } else {
            n = db.delete(t.table, where, args);
        }
        if (n > 0) changed(uri);
        return n;
    }

    /**
     * This stub gives null for every URI, unlike the platform SMS and MMS providers, which give a
     * MIME type for the URIs they know.
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    private void changed(Uri uri) {
        getContext().getContentResolver().notifyChange(uri, null);
        getContext().getContentResolver().notifyChange(Telephony.MmsSms.CONTENT_URI, null);
    }

    /** Telephony.Threads.getOrCreateThreadId: the thread whose recipient_ids are exactly these addresses, made if new. */
    private long threadId(List<String> recipients) {
        SQLiteDatabase db = helper.getWritableDatabase();
        TreeSet<Long> ids = new TreeSet<>();
        for (String recipient : recipients) ids.add(addressId(db, recipient));
        String key = TextUtils.join(" ", ids);
        try (Cursor c = db.query("threads", new String[] {"_id"}, "recipient_ids = ?", new String[] {key}, null, null, null)) {
            if (c.moveToFirst()) return c.getLong(0);
        }
        ContentValues v = new ContentValues();
        v.put("recipient_ids", key);
        v.put("date", System.currentTimeMillis());
        v.put("type", ids.size() > 1 ? Telephony.Threads.BROADCAST_THREAD : Telephony.Threads.COMMON_THREAD);
        return db.insertOrThrow("threads", null, v);
    }

    /** The canonical address id of an address; phone numbers match however they are written. */
    private static long addressId(SQLiteDatabase db, String address) {
        try (Cursor c = db.query("canonical_addresses", new String[] {"_id", "address"}, null, null, null, null, null)) {
            while (c.moveToNext()) {
                String known = c.getString(1);
                if (address.equals(known) || Telephony.Mms.isPhoneNumber(address) && Telephony.Mms.isPhoneNumber(known)
                        && PhoneNumberUtils.compare(address, known)) {
                    return c.getLong(0);
                }
            }
        }
        ContentValues v = new ContentValues();
        v.put("address", address);
        return db.insertOrThrow("canonical_addresses", null, v);
    }

    private static Target target(Uri uri) {
        Target t = new Target(MATCHER.match(uri));
        List<String> s = uri.getPathSegments();
        switch (t.code) {
            case SMS_BOX_ID:
            case MMS_BOX_ID:
                t.fix("_id", s.get(1));
                // fall through: the folder too
            case SMS_BOX:
            case MMS_BOX:
                boolean sms = "sms".equals(uri.getAuthority());
                int box = (sms ? SMS_BOXES : MMS_BOXES).indexOf(s.get(0));
                if (box < 1) throw new IllegalArgumentException("Unknown URI " + uri);
                t.table = sms ? "sms" : "pdu";
                t.fix(sms ? "type" : "msg_box", String.valueOf(box));
                break;
            case SMS: t.table = "sms"; break;
            case SMS_ID: t.table = "sms"; t.fix("_id", s.get(0)); break;
            case SMS_CONVERSATIONS: t.table = "sms_conversations"; break;
            case SMS_CONVERSATION: t.table = "sms"; t.fix("thread_id", s.get(1)); break;
            case MMS: t.table = "pdu"; break;
            case MMS_ID: t.table = "pdu"; t.fix("_id", s.get(0)); break;
            case PART: t.table = "part"; break;
            case PART_ID: t.table = "part"; t.fix("_id", s.get(1)); break;
            case MMS_PART: t.table = "part"; t.fix("mid", s.get(0)); break;
            case MMS_ADDR: t.table = "addr"; t.fix("msg_id", s.get(0)); break;
            case THREADS: t.table = "threads"; break;
            case THREAD: t.table = "threads"; t.fix("thread_id", s.get(1)); break;
            case ADDRESSES: t.table = "canonical_addresses"; break;
            case ADDRESS: t.table = "canonical_addresses"; t.fix("_id", s.get(1)); break;
            case THREAD_ID: t.table = "threads"; break;
            default: throw new IllegalArgumentException("Unknown URI " + uri);
        }
        return t;
    }

    /** Where a URI points: a table, and the column values its path fixes (message id, folder, thread). */
    private static final class Target {
        final int code;
        String table;
        final List<String> columns = new ArrayList<>(), values = new ArrayList<>();

        Target(int code) {
            this.code = code;
        }

        void fix(String column, String value) {
            columns.add(column);
            values.add(value);
        }

        String where(String selection) {
            for (String column : columns) selection = DatabaseUtils.concatenateWhere(selection, column + " = ?");
            return selection;
        }

        String[] args(String[] selectionArgs) {
            return DatabaseUtils.appendSelectionArgs(selectionArgs, values.toArray(new String[0]));
        }
    }

    private static final class Helper extends SQLiteOpenHelper {
        Helper(Context context) {
            super(context, "mmssms.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE sms (_id INTEGER PRIMARY KEY, thread_id INTEGER, address TEXT, person INTEGER, date INTEGER,"
                    + " date_sent INTEGER DEFAULT 0, protocol INTEGER, read INTEGER DEFAULT 0, status INTEGER DEFAULT -1, type INTEGER,"
                    + " reply_path_present INTEGER, subject TEXT, body TEXT, service_center TEXT, locked INTEGER DEFAULT 0,"
                    + " sub_id INTEGER DEFAULT -1, error_code INTEGER DEFAULT 0, creator TEXT, seen INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE pdu (_id INTEGER PRIMARY KEY, thread_id INTEGER, date INTEGER, date_sent INTEGER DEFAULT 0,"
                    + " msg_box INTEGER, read INTEGER DEFAULT 0, seen INTEGER DEFAULT 0, m_id TEXT, sub TEXT, sub_cs INTEGER, ct_t TEXT,"
                    + " m_type INTEGER, m_size INTEGER, pri INTEGER, st INTEGER, tr_id TEXT, locked INTEGER DEFAULT 0,"
                    + " sub_id INTEGER DEFAULT -1, text_only INTEGER DEFAULT 0, creator TEXT)");
            db.execSQL("CREATE TABLE part (_id INTEGER PRIMARY KEY, mid INTEGER, seq INTEGER DEFAULT 0, ct TEXT, name TEXT, chset INTEGER,"
                    + " cid TEXT, cl TEXT, _data TEXT, text TEXT)");
            db.execSQL("CREATE TABLE addr (_id INTEGER PRIMARY KEY, msg_id INTEGER, contact_id INTEGER, address TEXT, type INTEGER, charset INTEGER)");
            db.execSQL("CREATE TABLE threads (_id INTEGER PRIMARY KEY, date INTEGER DEFAULT 0, message_count INTEGER DEFAULT 0,"
                    + " recipient_ids TEXT, snippet TEXT, snippet_cs INTEGER DEFAULT 0, read INTEGER DEFAULT 1, archived INTEGER DEFAULT 0,"
                    + " type INTEGER DEFAULT 0, error INTEGER DEFAULT 0, has_attachment INTEGER DEFAULT 0)");
            db.execSQL("CREATE TABLE canonical_addresses (_id INTEGER PRIMARY KEY, address TEXT)");
            // every message of both kinds; MMS dates are seconds, normalized_date is milliseconds for both
            db.execSQL("CREATE VIEW mms_sms AS SELECT _id, thread_id, address, body, date, date AS normalized_date, type,"
                    + " NULL AS msg_box, read, seen, sub_id, type IS 3 AS draft, 'sms' AS transport_type FROM sms UNION ALL"
                    + " SELECT _id, thread_id, NULL, IFNULL(sub, (SELECT text FROM part WHERE mid = pdu._id AND ct = 'text/plain' LIMIT 1)),"
                    + " date, date * 1000, NULL, msg_box, read, seen, sub_id, msg_box IS 3, 'mms' FROM pdu");
            db.execSQL("CREATE VIEW sms_conversations AS SELECT thread_id, (SELECT body FROM sms s WHERE s.thread_id = sms.thread_id"
                    + " ORDER BY date DESC LIMIT 1) AS snippet, COUNT(*) AS msg_count FROM sms GROUP BY thread_id");
            for (String table : new String[] {"sms", "pdu"}) {
                db.execSQL("CREATE TRIGGER " + table + "_insert AFTER INSERT ON " + table + " BEGIN " + refresh("new.thread_id") + " END");
                db.execSQL("CREATE TRIGGER " + table + "_update AFTER UPDATE ON " + table + " BEGIN "
                        + refresh("old.thread_id") + refresh("new.thread_id") + " END");
                db.execSQL("CREATE TRIGGER " + table + "_delete AFTER DELETE ON " + table + " BEGIN "
                        + (table.equals("pdu") ? "DELETE FROM part WHERE mid = old._id; DELETE FROM addr WHERE msg_id = old._id; " : "")
                        + refresh("old.thread_id") + " END");
            }
            db.execSQL("CREATE TRIGGER part_insert AFTER INSERT ON part BEGIN " + refresh("(SELECT thread_id FROM pdu WHERE _id = new.mid)") + " END");
        }

        /** Statements that recount a thread from its messages (drafts aside) and drop it once it has no message at all. */
        private static String refresh(String thread) {
            String of = " FROM mms_sms WHERE thread_id = " + thread;
            String last = of + " AND NOT draft ORDER BY normalized_date DESC LIMIT 1)";
            return "UPDATE threads SET message_count = (SELECT COUNT(*)" + of + " AND NOT draft),"
                    + " date = IFNULL((SELECT normalized_date" + last + ", date), snippet = (SELECT body" + last + ","
                    + " read = NOT EXISTS (SELECT 1" + of + " AND read = 0 AND NOT draft),"
                    + " error = EXISTS (SELECT 1 FROM sms WHERE thread_id = " + thread + " AND type = 5),"
                    + " has_attachment = EXISTS (SELECT 1 FROM part JOIN pdu ON part.mid = pdu._id WHERE pdu.thread_id = " + thread
                    + " AND part.ct NOT IN ('text/plain', 'application/smil')) WHERE _id = " + thread + ";"
                    + " DELETE FROM threads WHERE _id = " + thread + " AND NOT EXISTS (SELECT 1" + of + "); ";
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /** An MMS part's content: the file its _data column names. */
    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[] {"_data"}, null, null, null)) {
            if (c == null || !c.moveToFirst() || c.getString(0) == null) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }
}
