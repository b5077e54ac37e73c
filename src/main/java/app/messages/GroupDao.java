package app.messages;

import androidx.room.RoomDatabase;

/** The groups table's DAO of ContactsDatabase, wired by ContactsDatabase_Impl; nothing in the app queries it yet. */
public final class GroupDao {
    /**
     * ContactsDatabase_Impl fills these fields; this class never reads them.
     */
    public RoomDatabase database;
    public Object insertAdapter;
    public Object deleteOrUpdateAdapter;
}
