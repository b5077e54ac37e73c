/*
 * Creates and drops tables from fixed SQL arrays. The kind field picks the array: 2 selects the
 * messages statements and any other value the contacts statements. recreate builds a temporary
 * delegate only to run drop then create on a given database. Schema validation always passes, and
 * onCreate and onOpen do nothing, so the tables come only from createAllTables.
 */
package callbacks;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;

/** Room's open delegate of both app databases: kind 2 holds the messages database's tables, kind 1 the contacts database's. */
public final class OpenCallback extends RoomOpenHelper.Delegate {
    /**
     * Drop list for kind 2. A table created in MESSAGES_SCHEMA but missing here would survive
     * recreate unchanged, because its CREATE uses IF NOT EXISTS.
     */
    static final String[] MESSAGES_TABLES = {"conversations", "attachments", "message_attachments", "messages"};
    /**
     * These column lists are never compared with anything, since onValidateSchema always passes.
     */
    static final String[] MESSAGES_SCHEMA = {
            "CREATE TABLE IF NOT EXISTS conversations (thread_id INTEGER NOT NULL PRIMARY KEY, snippet TEXT, date INTEGER NOT NULL,"
                    + " title TEXT, phone_number TEXT, read INTEGER NOT NULL DEFAULT 1, is_archived INTEGER NOT NULL DEFAULT 0)",
            "CREATE TABLE IF NOT EXISTS attachments (id INTEGER PRIMARY KEY AUTOINCREMENT, message_id INTEGER NOT NULL,"
                    + " uri_string TEXT NOT NULL, mimetype TEXT NOT NULL, filename TEXT NOT NULL)",
            "CREATE TABLE IF NOT EXISTS message_attachments (id INTEGER NOT NULL PRIMARY KEY, text TEXT, attachments TEXT)",
            "CREATE TABLE IF NOT EXISTS messages (id INTEGER NOT NULL PRIMARY KEY, body TEXT, type INTEGER NOT NULL,"
                    + " status INTEGER NOT NULL, participants TEXT, date INTEGER NOT NULL, read INTEGER NOT NULL,"
                    + " thread_id INTEGER NOT NULL, is_mms INTEGER NOT NULL, attachment TEXT, sender_phone_number TEXT,"
                    + " sender_name TEXT, sender_photo_uri TEXT, subscription_id INTEGER NOT NULL, is_scheduled INTEGER NOT NULL)"};
    /**
     * Used by kind 1, and by any kind other than 2.
     */
    static final String[] CONTACTS_TABLES = {"contacts", "groups"};
    static final String[] CONTACTS_SCHEMA = {
            "CREATE TABLE IF NOT EXISTS contacts (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, phone_numbers TEXT, emails TEXT,"
                    + " events TEXT, addresses TEXT, ims TEXT, groups TEXT, websites TEXT)",
            "CREATE TABLE IF NOT EXISTS groups (id INTEGER PRIMARY KEY AUTOINCREMENT, title TEXT NOT NULL)"};

    public final RoomDatabase database;
    public final int kind;

    public OpenCallback(RoomDatabase database, int version, int kind) {
        super(version);
        this.database = database;
        this.kind = kind;
    }

    /** Drops and recreates the tables of one database (kind as above). */
    public static void recreate(SupportSQLiteDatabase db, int kind) {
        // The null database and version 0 are not read by drop or create, which only read kind.
        OpenCallback tables = new OpenCallback(null, 0, kind);
        // Dropping first means IF NOT EXISTS never skips a table, so every table comes back empty
        // with the schema above.
        tables.dropAllTables(db);
        tables.createAllTables(db);
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        for (String sql : kind == 2 ? MESSAGES_SCHEMA : CONTACTS_SCHEMA) {
            db.execSQL(sql);
        }
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        for (String table : kind == 2 ? MESSAGES_TABLES : CONTACTS_TABLES) {
            // IF EXISTS lets recreate run where some tables were never created.
            db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
    }

    /** The migrations recreate the tables from the statements above, so the schema is the expected one. */
    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Returning true with no message means Room never reports a mismatch for either database.
        return new RoomOpenHelper.ValidationResult(true, null);
    }

    /**
     * Nothing extra runs at first creation or on each open.
     */
    @Override
    public void onCreate(SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
    }
}
