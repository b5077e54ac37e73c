package messages;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;

import java.util.ArrayList;

import model.Conversation;

/** The conversations table of MessagesDatabase: the app's local copy of each thread's snippet, read and archived state. */
public final class ConversationDao {
    public final RoomDatabase database;
    /** The names ChatLoadCallable uses: the database, and the statement that marks a thread unread. */
    public final RoomDatabase db;
    public final SharedSQLiteStatement threadStatement;

    public ConversationDao(RoomDatabase database) {
        this.database = database;
        // db and database are the same object.
        this.db = database;
        // Room compiles this update once and hands the same statement to each caller between
        // acquire and release.
        this.threadStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                return "UPDATE conversations SET read = 0 WHERE thread_id = ?";
            }
        };
    }

    public Conversation getConversationWithThreadId(long threadId) {
        return getByThreadId(threadId);
    }

    public ArrayList<Conversation> getAll() {
        // Newest first.
        return query("SELECT * FROM conversations WHERE is_archived = 0 ORDER BY date DESC", null);
    }

    public ArrayList<Conversation> getArchived() {
        return query("SELECT * FROM conversations WHERE is_archived = 1 ORDER BY date DESC", null);
    }

    public ArrayList<Conversation> getUnreadConversations() {
        // Not ordered.
        return query("SELECT * FROM conversations WHERE read = 0", null);
    }

    /** The conversation of the thread, or null. */
    public Conversation getByThreadId(long threadId) {
        ArrayList<Conversation> found = query("SELECT * FROM conversations WHERE thread_id = ?", threadId);
        // With more than one match, the first row is returned.
        return found.isEmpty() ? null : found.get(0);
    }

    /** Stores the conversation, replacing the thread's row. */
    public void insertOrUpdate(Conversation conversation) {
        // REPLACE deletes the old row and inserts a new one, so read and is_archived, not listed
        // here, go back to their column defaults.
        execute("INSERT OR REPLACE INTO conversations (thread_id, snippet, date, title, phone_number) VALUES (?,?,?,?,?)",
                conversation.threadId, conversation.snippet, conversation.date, conversation.title, conversation.phoneNumber);
    }

    /** Deletes the cached row of this conversation; a row since rewritten with a newer date stays. */
    public void delete(Conversation conversation) {
        // Example: a row rewritten with date 1700 after this conversation's 1600 doesn't match and
        // stays.
        execute("DELETE FROM conversations WHERE thread_id = ? AND date = ?", conversation.threadId, conversation.date);
    }

    /** Takes turns with the main list's reload (MainActivity.loadConversations), so a reload begun before can't write the old title back. */
    public void updateTitle(long threadId, String title) {
        // The class object is one monitor shared by every instance; it orders this only against
        // code that locks ConversationDao.class too.
        synchronized (ConversationDao.class) {
            execute("UPDATE conversations SET title = ? WHERE thread_id = ?", title, threadId);
        }
    }

    public void markRead(long threadId) {
        execute("UPDATE conversations SET read = 1 WHERE thread_id = ?", threadId);
    }

    private void execute(String sql, Object... args) {
        // Throws when called inside a suspending Room transaction on this thread.
        database.assertNotSuspendingTransaction();
        // Values are bound as arguments, not spliced into the SQL, so a quote in a title stays
        // text.
        database.getOpenHelper().getWritableDatabase().execSQL(sql, args);
    }

    private ArrayList<Conversation> query(String sql, Long threadId) {
        // The argument count must match the placeholders: 1 with a threadId, 0 without.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire(sql, threadId == null ? 0 : 1);
        if (threadId != null) {
            query.bindLong(1, threadId);
        }
        database.assertNotSuspendingTransaction();
        // The cursor isn't copied into memory; rows are read straight from the database.
        Cursor cursor = DBUtil.query(database, query, false, null);
        ArrayList<Conversation> conversations = new ArrayList<>(cursor.getCount());
        try {
            while (cursor.moveToNext()) {
                conversations.add(new Conversation(cursor.getLong(cursor.getColumnIndexOrThrow("thread_id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("snippet")), cursor.getInt(cursor.getColumnIndexOrThrow("date")),
                        cursor.getString(cursor.getColumnIndexOrThrow("title")),
                        cursor.getString(cursor.getColumnIndexOrThrow("phone_number"))));
            }
        } finally {
            // Closed and released even when a read throws; release() returns the query to Room's
            // pool, so it mustn't be used afterwards.
            cursor.close();
            query.release();
        }
        return conversations;
    }
}
