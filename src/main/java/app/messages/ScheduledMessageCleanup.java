package app.messages;

import androidx.room.RoomDatabase;

/** The body of MessageDao.deleteScheduledMessage: removes the scheduled messages of a thread. */
final class ScheduledMessageCleanup {
    /**
     * Only rows of this thread with is_scheduled = 1 are deleted; the thread's other messages
     * stay.
     */
    static void run(MessageDao dao, long threadId) {
        ((RoomDatabase) dao.database).getOpenHelper().getWritableDatabase()
                .execSQL("DELETE FROM messages WHERE thread_id = ? AND is_scheduled = 1", new Object[] {threadId});
    }
}
