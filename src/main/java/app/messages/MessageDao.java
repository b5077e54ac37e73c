/*
 * Reads and writes rows of the Room "messages" table and maps them to and from Message objects.
 * The constructor sets up the shared state every method relies on: the database, a converter
 * object, and a set of adapter objects, each picked by a small integer. Each read acquires a
 * RoomSQLiteQuery, binds its ids, runs it through DBUtil.query and looks up the column indexes by
 * name. It then builds one Message per row, passing the participants and attachment text through
 * the converters, and closes the cursor and releases the query in a finally block. The writes and
 * the scheduled-message cleanup each run inside a database transaction, so a failure part way
 * through rolls back the whole call.
 */
package app.messages;

import android.database.Cursor;

import java.util.ArrayList;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Message;
import model.MessageAttachment;

/**
 * Data access for stored messages.
 */
public final class MessageDao {
    /**
     * Converter shared by every read, used to turn the participants and attachment text columns
     * into objects; it is held as Object, so each use casts it back to MessageTypeConverters.
     */
    public Object converters;
    /**
     * The RoomDatabase given to the constructor, held as Object and cast at each use; every query,
     * statement and transaction in this class goes through it.
     */
    public Object database;
    /**
     * Both entity adapters are MessageEntityAdapter instances that differ only by the integer
     * passed in: 0 for this one and 1 for updateAdapter.
     */
    public Object insertAdapter;
    public Object updateAdapter;
    /**
     * The seven single-purpose statements below are all MessageColumnAdapter instances over the
     * same database, told apart only by the integers 0 through 6 given in the constructor.
     */
    public Object markReadStatement;
    public Object markThreadReadStatement;
    public Object updateTypeStatement;
    public Object updateStatusStatement;
    public Object deleteMessageStatement;
    public Object deleteThreadMessagesStatement;
    public Object deleteAllStatement;

    /**
     * Every field is assigned here, so an instance is fully usable once construction returns; the
     * entity adapters also receive this DAO itself.
     */
    public MessageDao(RoomDatabase database) {
        converters = new MessageTypeConverters();
        this.database = database;
        insertAdapter = new MessageEntityAdapter(this, database, 0);
        updateAdapter = new MessageEntityAdapter(this, database, 1);
        markReadStatement = new MessageColumnAdapter(database, 0);
        markThreadReadStatement = new MessageColumnAdapter(database, 1);
        updateTypeStatement = new MessageColumnAdapter(database, 2);
        updateStatusStatement = new MessageColumnAdapter(database, 3);
        deleteMessageStatement = new MessageColumnAdapter(database, 4);
        deleteThreadMessagesStatement = new MessageColumnAdapter(database, 5);
        deleteAllStatement = new MessageColumnAdapter(database, 6);
    }

    /**
     * Runs ScheduledMessageCleanup inside one transaction. setTransactionSuccessful is reached
     * only if run returns normally, so an exception makes endTransaction roll back whatever the
     * cleanup had already changed.
     */
    public final void deleteScheduledMessage(long threadId) {
        ((RoomDatabase) database).beginTransaction();
        try {
            ScheduledMessageCleanup.run(this, threadId);
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    /**
     * Returns the message only if its id matches, it belongs to the given thread and it is flagged
     * scheduled. Otherwise it returns null, so a valid id with the wrong thread or is_scheduled =
     * 0 also gives null.
     */
    public final Message getScheduledMessageById(long threadId, long messageId) {
        // The argument count 2 must match the number of placeholders; bindLong indexes are
        // 1-based, so 1 is thread_id and 2 is id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE thread_id = ? AND id = ? AND is_scheduled = 1", 2);
        query.bindLong(1, threadId);
        query.bindLong(2, messageId);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        // The false asks DBUtil not to copy the cursor into memory, and null means no cancellation
        // signal, so the live cursor must be closed below.
        Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        Message message;
        try {
            // Indexes are resolved once by name before any row is read; getColumnIndexOrThrow
            // throws if a column is missing, so a schema change fails here rather than partway
            // through building a Message.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int participantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
            int isMmsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_mms");
            int attachmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment");
            int senderPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_phone_number");
            int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
            int senderPhotoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_photo_uri");
            int subscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_id");
            int isScheduledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled");
            // Stays null when the cursor has no rows, which is the not-found result.
            message = null;
            // Only the first row is mapped; any further matching rows are ignored.
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                // Nullable text columns are checked with isNull so that SQL NULL becomes Java null
                // instead of going through getString.
                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                int type = cursor.getInt(typeIndex);
                int status = cursor.getInt(statusIndex);
                String participantsJson = cursor.isNull(participantsIndex) ? null : cursor.getString(participantsIndex);
                // The converter receives the raw column text, which may be null when the column is
                // NULL.
                ArrayList participants = ((MessageTypeConverters) converters).toParticipants(participantsJson);
                int date = cursor.getInt(dateIndex);
                // Booleans are stored as integers, so any nonzero value reads as true: 1 gives
                // true, 0 gives false.
                boolean read = cursor.getInt(readIndex) != 0;
                long messageThreadId = cursor.getLong(threadIdIndex);
                boolean isMms = cursor.getInt(isMmsIndex) != 0;
                String attachmentJson = cursor.isNull(attachmentIndex) ? null : cursor.getString(attachmentIndex);
                MessageAttachment attachment = ((MessageTypeConverters) converters).toAttachment(attachmentJson);
                String senderPhoneNumber = cursor.isNull(senderPhoneNumberIndex) ? null : cursor.getString(senderPhoneNumberIndex);
                String senderName = cursor.isNull(senderNameIndex) ? null : cursor.getString(senderNameIndex);
                String senderPhotoUri = cursor.isNull(senderPhotoUriIndex) ? null : cursor.getString(senderPhotoUriIndex);
                int subscriptionId = cursor.getInt(subscriptionIdIndex);
                boolean isScheduled = cursor.getInt(isScheduledIndex) != 0;
                // The arguments must stay in the order of Message's constructor; several
                // neighbours share a type (long, int, String), so a swap would still compile.
                message = new Message(id, body, type, status, participants, date, read, messageThreadId, isMms,
                        attachment, senderPhoneNumber, senderName, senderPhotoUri, subscriptionId, isScheduled);
            }
        } finally {
            // Runs even if mapping throws. Closing the cursor frees its window, and release
            // returns the query object to Room's pool, so it must not be touched afterwards.
            cursor.close();
            query.release();
        }
        return message;
    }

    /**
     * Returns every scheduled message in the thread, or an empty list when there are none. The
     * query has no ORDER BY, so the list follows the order in which SQLite returns rows.
     */
    public final ArrayList<Message> getScheduledChatHistory(long threadId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT messages.* FROM messages WHERE thread_id = ? AND is_scheduled = 1", 1);
        query.bindLong(1, threadId);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        ArrayList<Message> messages;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int participantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
            int isMmsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_mms");
            int attachmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment");
            int senderPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_phone_number");
            int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
            int senderPhotoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_photo_uri");
            int subscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_id");
            int isScheduledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled");
            // Capacity is sized from the row count up front, so the list does not grow while rows
            // are added.
            messages = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so moveToNext visits each row exactly once
            // and never enters the loop for an empty result.
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                int type = cursor.getInt(typeIndex);
                int status = cursor.getInt(statusIndex);
                String participantsJson;
                if (cursor.isNull(participantsIndex)) {
                    participantsJson = null;
                } else {
                    participantsJson = cursor.getString(participantsIndex);
                }
                ArrayList participants = ((MessageTypeConverters) converters).toParticipants(participantsJson);
                int date = cursor.getInt(dateIndex);
                boolean read = cursor.getInt(readIndex) != 0;
                long messageThreadId = cursor.getLong(threadIdIndex);
                boolean isMms = cursor.getInt(isMmsIndex) != 0;
                String attachmentJson = cursor.isNull(attachmentIndex) ? null : cursor.getString(attachmentIndex);
                MessageAttachment attachment = ((MessageTypeConverters) converters).toAttachment(attachmentJson);
                String senderPhoneNumber = cursor.isNull(senderPhoneNumberIndex) ? null : cursor.getString(senderPhoneNumberIndex);
                String senderName;
                if (cursor.isNull(senderNameIndex)) {
                    senderName = null;
                } else {
                    senderName = cursor.getString(senderNameIndex);
                }
                String senderPhotoUri;
                if (cursor.isNull(senderPhotoUriIndex)) {
                    senderPhotoUri = null;
                } else {
                    senderPhotoUri = cursor.getString(senderPhotoUriIndex);
                }
                int subscriptionId = cursor.getInt(subscriptionIdIndex);
                // Kept as an int here and turned into a boolean (nonzero is true) in the
                // constructor call below.
                int isScheduled = cursor.getInt(isScheduledIndex);
                messages.add(new Message(id, body, type, status, participants, date, read, messageThreadId, isMms,
                        attachment, senderPhoneNumber, senderName, senderPhotoUri, subscriptionId, isScheduled != 0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return messages;
    }

    /**
     * Returns all messages of the thread whether scheduled or not, with the same column mapping as
     * the scheduled reads. An unknown thread id gives an empty list, not null.
     */
    public final ArrayList<Message> getMessagesByThread(long threadId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM messages WHERE thread_id = ?", 1);
        query.bindLong(1, threadId);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        ArrayList<Message> messages;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int participantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
            int isMmsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_mms");
            int attachmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment");
            int senderPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_phone_number");
            int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
            int senderPhotoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_photo_uri");
            int subscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_id");
            int isScheduledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled");
            // The list is created even for zero rows, so callers always get a non-null result.
            messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                int type = cursor.getInt(typeIndex);
                int status = cursor.getInt(statusIndex);
                String participantsJson;
                if (cursor.isNull(participantsIndex)) {
                    participantsJson = null;
                } else {
                    participantsJson = cursor.getString(participantsIndex);
                }
                ArrayList participants = ((MessageTypeConverters) converters).toParticipants(participantsJson);
                int date = cursor.getInt(dateIndex);
                boolean read = cursor.getInt(readIndex) != 0;
                long messageThreadId = cursor.getLong(threadIdIndex);
                boolean isMms = cursor.getInt(isMmsIndex) != 0;
                String attachmentJson = cursor.isNull(attachmentIndex) ? null : cursor.getString(attachmentIndex);
                MessageAttachment attachment = ((MessageTypeConverters) converters).toAttachment(attachmentJson);
                String senderPhoneNumber = cursor.isNull(senderPhoneNumberIndex) ? null : cursor.getString(senderPhoneNumberIndex);
                String senderName;
                if (cursor.isNull(senderNameIndex)) {
                    senderName = null;
                } else {
                    senderName = cursor.getString(senderNameIndex);
                }
                String senderPhotoUri;
                if (cursor.isNull(senderPhotoUriIndex)) {
                    senderPhotoUri = null;
                } else {
                    senderPhotoUri = cursor.getString(senderPhotoUriIndex);
                }
                int subscriptionId = cursor.getInt(subscriptionIdIndex);
                int isScheduled = cursor.getInt(isScheduledIndex);
                messages.add(new Message(id, body, type, status, participants, date, read, messageThreadId, isMms,
                        attachment, senderPhoneNumber, senderName, senderPhotoUri, subscriptionId, isScheduled != 0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return messages;
    }

    /**
     * Selects the same rows and columns as getMessagesByThread, because messages.* over a single
     * table expands to the same columns as *. Both return an empty list for a thread with no rows.
     */
    public final ArrayList<Message> getChatHistory(long threadId) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT messages.* FROM messages WHERE thread_id = ?", 1);
        query.bindLong(1, threadId);
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query((RoomDatabase) database, query, false, null);
        ArrayList<Message> messages;
        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int bodyIndex = CursorUtil.getColumnIndexOrThrow(cursor, "body");
            int typeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "type");
            int statusIndex = CursorUtil.getColumnIndexOrThrow(cursor, "status");
            int participantsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "participants");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "date");
            int readIndex = CursorUtil.getColumnIndexOrThrow(cursor, "read");
            int threadIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "thread_id");
            int isMmsIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_mms");
            int attachmentIndex = CursorUtil.getColumnIndexOrThrow(cursor, "attachment");
            int senderPhoneNumberIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_phone_number");
            int senderNameIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_name");
            int senderPhotoUriIndex = CursorUtil.getColumnIndexOrThrow(cursor, "sender_photo_uri");
            int subscriptionIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "subscription_id");
            int isScheduledIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_scheduled");
            messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                long id = cursor.getLong(idIndex);
                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                int type = cursor.getInt(typeIndex);
                int status = cursor.getInt(statusIndex);
                String participantsJson;
                if (cursor.isNull(participantsIndex)) {
                    participantsJson = null;
                } else {
                    participantsJson = cursor.getString(participantsIndex);
                }
                ArrayList participants = ((MessageTypeConverters) converters).toParticipants(participantsJson);
                int date = cursor.getInt(dateIndex);
                boolean read = cursor.getInt(readIndex) != 0;
                long messageThreadId = cursor.getLong(threadIdIndex);
                boolean isMms = cursor.getInt(isMmsIndex) != 0;
                String attachmentJson = cursor.isNull(attachmentIndex) ? null : cursor.getString(attachmentIndex);
                MessageAttachment attachment = ((MessageTypeConverters) converters).toAttachment(attachmentJson);
                String senderPhoneNumber = cursor.isNull(senderPhoneNumberIndex) ? null : cursor.getString(senderPhoneNumberIndex);
                String senderName;
                if (cursor.isNull(senderNameIndex)) {
                    senderName = null;
                } else {
                    senderName = cursor.getString(senderNameIndex);
                }
                String senderPhotoUri;
                if (cursor.isNull(senderPhotoUriIndex)) {
                    senderPhotoUri = null;
                } else {
                    senderPhotoUri = cursor.getString(senderPhotoUriIndex);
                }
                int subscriptionId = cursor.getInt(subscriptionIdIndex);
                int isScheduled = cursor.getInt(isScheduledIndex);
                messages.add(new Message(id, body, type, status, participants, date, read, messageThreadId, isMms,
                        attachment, senderPhoneNumber, senderName, senderPhotoUri, subscriptionId, isScheduled != 0));
            }
        } finally {
            cursor.close();
            query.release();
        }
        return messages;
    }

    /**
     * Inserts all given messages in one transaction using a single compiled statement. If any
     * executeInsert throws, setTransactionSuccessful is skipped and the whole batch is rolled
     * back. An empty array commits an empty transaction.
     */
    public final void insertAll(Message... messages) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        try {
            MessageEntityAdapter adapter = (MessageEntityAdapter) this.insertAdapter;
            // The statement is acquired once and reused for every message, so the loop does not
            // recompile SQL per row.
            SupportSQLiteStatement statement = adapter.acquire();
            try {
                for (Message message : messages) {
                    // Binding replaces the values from the previous iteration on the reused
                    // statement before each insert.
                    adapter.bind(statement, message);
                    statement.executeInsert();
                }
            } finally {
                // Hands the statement back to the adapter even when an insert fails, before the
                // outer finally ends the transaction.
                adapter.release(statement);
            }
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }

    /**
     * Single-message counterpart of insertAll. It delegates to the adapter's own insert inside a
     * transaction, so a failure leaves the table unchanged.
     */
    public final void insert(Message message) {
        ((RoomDatabase) database).assertNotSuspendingTransaction();
        ((RoomDatabase) database).beginTransaction();
        try {
            ((MessageEntityAdapter) insertAdapter).insert(message);
            ((RoomDatabase) database).setTransactionSuccessful();
        } finally {
            ((RoomDatabase) database).endTransaction();
        }
    }
}
