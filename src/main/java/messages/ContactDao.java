package messages;

import androidx.room.RoomDatabase;

/** The contacts table's DAO of ContactsDatabase; nothing in the app queries it yet. */
public final class ContactDao {
    /**
     * The database is only held; no queries are declared.
     */
    public final RoomDatabase database;

    public ContactDao(RoomDatabase database) {
        this.database = database;
    }
}
