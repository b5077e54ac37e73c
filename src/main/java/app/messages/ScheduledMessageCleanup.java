package app.messages;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** The body of MessageDao.deleteScheduledMessage: removes the scheduled messages of a thread. */
final class ScheduledMessageCleanup {
    static void run(MessageDao dao, long threadId) {
        SupportSQLiteStatement statement = ((RoomDatabase) dao.database)
                .compileStatement("DELETE FROM messages WHERE thread_id = ? AND is_scheduled = 1");
        statement.bindLong(1, threadId);
        statement.executeUpdateDelete();
    }
}
