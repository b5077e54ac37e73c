package app.messages;

import android.database.Cursor;

import java.util.ArrayList;

import eg.MessageTypeConverters;
import sg.Message;
import sg.MessageAttachment;
import x1.y_2;
import ya.AppInfo;
import ya.BuildInfo;
import ya.DeviceInfo;
import ya.EventsInfo;
import ya.IdentityInfo;
import ya.SessionInfo;

/**
 * Data access for stored messages.
 * The fields are also reused as the values of a session report by {@link #buildSession()}.
 */
public final class MessageDao {
    public Object converters;
    public Object database;
    public Object insertAdapter;
    public Object updateAdapter;
    public Object firstStatement;
    public Object secondStatement;
    public Object thirdStatement;
    public Object fourthStatement;
    public Object fifthStatement;
    public Object sixthStatement;
    public Object seventhStatement;

    /**
     * Builds one insert and one update entity adapter (modes 0 and 1) and seven prepared
     * statements (modes 0 to 6), all bound to the same database instance.
     */
    public MessageDao(y_2 database) {
        converters = new MessageTypeConverters();
        this.database = database;
        insertAdapter = new MessageEntityAdapter(this, database, 0);
        updateAdapter = new MessageEntityAdapter(this, database, 1);
        firstStatement = new MessageStatement(database, 0);
        secondStatement = new MessageStatement(database, 1);
        thirdStatement = new MessageStatement(database, 2);
        fourthStatement = new MessageStatement(database, 3);
        fifthStatement = new MessageStatement(database, 4);
        sixthStatement = new MessageStatement(database, 5);
        seventhStatement = new MessageStatement(database, 6);
    }

    /**
     * Reuses the DAO fields as session values: database is the generator, insertAdapter the
     * identifier, updateAdapter startedAt, converters the end value, firstStatement crashed,
     * secondStatement app, thirdStatement to sixthStatement the optional parts, seventhStatement
     * generatorType.
     */
    public final SessionInfo buildSession() {
        String missing;
        // Each missing required value appends its own name, so with generator and app both null
        // the message ends in " generator app"; every gap is reported in one exception rather than
        // only the first.
        if ((String) database == null) {
            missing = " generator";
        } else {
            missing = "";
        }
        // The casts throw ClassCastException when a field still holds a DAO object of another
        // type, so this only works after the fields have been set to session values.
        if ((String) insertAdapter == null) {
            missing = missing.concat(" identifier");
        }
        if ((Long) updateAdapter == null) {
            missing = android.support.v4.media.b_2.j(missing, " startedAt");
        }
        if ((Boolean) firstStatement == null) {
            missing = android.support.v4.media.b_2.j(missing, " crashed");
        }
        if ((AppInfo) secondStatement == null) {
            missing = android.support.v4.media.b_2.j(missing, " app");
        }
        if ((Integer) seventhStatement == null) {
            missing = android.support.v4.media.b_2.j(missing, " generatorType");
        }
        // An empty list means every required value is present; converters and thirdStatement
        // through sixthStatement may stay null.
        if (!missing.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(missing));
        }
        return new SessionInfo((String) database, (String) insertAdapter, (Long) updateAdapter, (Long) converters,
                (Boolean) firstStatement, (AppInfo) secondStatement, (IdentityInfo) thirdStatement,
                (BuildInfo) fourthStatement, (DeviceInfo) fifthStatement, (EventsInfo) sixthStatement,
                (Integer) seventhStatement);
    }

    /**
     * Runs the cleanup inside one transaction; n() marks it successful only if the cleanup returns
     * normally, and j() always ends it, so a throw rolls the work back.
     */
    public final void deleteScheduledMessage(long threadId) {
        ((y_2) database).c();
        try {
            ScheduledMessageCleanup.run(this, threadId);
            ((y_2) database).n();
        } finally {
            ((y_2) database).j();
        }
    }

    /**
     * Returns the scheduled message with this id in this thread, or null when no row matches; only
     * the first row is read.
     */
    public final Message getScheduledMessageById(long threadId, long messageId) {
        x1.b0_2 query = x1.b0_2.g(2, "SELECT * FROM messages WHERE thread_id = ? AND id = ? AND is_scheduled = 1");
        query.B(1, threadId);
        query.B(2, messageId);
        ((y_2) database).b();
        Cursor cursor = g8.a_2.O0((y_2) database, query);
        Message message;
        try {
            // Column indexes are looked up by name once, before any row is read, so the order of
            // columns in the table does not matter.
            int idIndex = com.bumptech.glide.d_2.o(cursor, "id");
            int bodyIndex = com.bumptech.glide.d_2.o(cursor, "body");
            int typeIndex = com.bumptech.glide.d_2.o(cursor, "type");
            int statusIndex = com.bumptech.glide.d_2.o(cursor, "status");
            int participantsIndex = com.bumptech.glide.d_2.o(cursor, "participants");
            int dateIndex = com.bumptech.glide.d_2.o(cursor, "date");
            int readIndex = com.bumptech.glide.d_2.o(cursor, "read");
            int threadIdIndex = com.bumptech.glide.d_2.o(cursor, "thread_id");
            int isMmsIndex = com.bumptech.glide.d_2.o(cursor, "is_mms");
            int attachmentIndex = com.bumptech.glide.d_2.o(cursor, "attachment");
            int senderPhoneNumberIndex = com.bumptech.glide.d_2.o(cursor, "sender_phone_number");
            int senderNameIndex = com.bumptech.glide.d_2.o(cursor, "sender_name");
            int senderPhotoUriIndex = com.bumptech.glide.d_2.o(cursor, "sender_photo_uri");
            int subscriptionIdIndex = com.bumptech.glide.d_2.o(cursor, "subscription_id");
            int isScheduledIndex = com.bumptech.glide.d_2.o(cursor, "is_scheduled");
            message = null;
            if (cursor.moveToFirst()) {
                long id = cursor.getLong(idIndex);
                // Nullable text columns are checked with isNull first, so a SQL NULL becomes a
                // Java null rather than whatever getString would return.
                String body = cursor.isNull(bodyIndex) ? null : cursor.getString(bodyIndex);
                int type = cursor.getInt(typeIndex);
                int status = cursor.getInt(statusIndex);
                String participantsJson = cursor.isNull(participantsIndex) ? null : cursor.getString(participantsIndex);
                // The participants and attachment columns hold serialized text that the shared
                // converters turn back into objects; a null column is passed on as null.
                ArrayList participants = ((MessageTypeConverters) converters).toParticipants(participantsJson);
                // The date is read with getInt, so a stored value beyond the int range would be
                // cut down.
                int date = cursor.getInt(dateIndex);
                // Booleans are stored as integers, where any nonzero value means true.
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
                message = new Message(id, body, type, status, participants, date, read, messageThreadId, isMms,
                        attachment, senderPhoneNumber, senderName, senderPhotoUri, subscriptionId, isScheduled);
            }
        } finally {
            // The cursor and the query are released in finally, so a failure while mapping a row
            // still frees them.
            cursor.close();
            query.x();
        }
        return message;
    }

    /**
     * Same mapping as getScheduledChatHistory's siblings, limited to rows flagged as scheduled; an
     * empty thread gives an empty list, never null.
     */
    public final ArrayList<Message> getScheduledChatHistory(long threadId) {
        x1.b0_2 query = x1.b0_2.g(1, "SELECT messages.* FROM messages WHERE thread_id = ? AND is_scheduled = 1");
        query.B(1, threadId);
        ((y_2) database).b();
        Cursor cursor = g8.a_2.O0((y_2) database, query);
        ArrayList<Message> messages;
        try {
            int idIndex = com.bumptech.glide.d_2.o(cursor, "id");
            int bodyIndex = com.bumptech.glide.d_2.o(cursor, "body");
            int typeIndex = com.bumptech.glide.d_2.o(cursor, "type");
            int statusIndex = com.bumptech.glide.d_2.o(cursor, "status");
            int participantsIndex = com.bumptech.glide.d_2.o(cursor, "participants");
            int dateIndex = com.bumptech.glide.d_2.o(cursor, "date");
            int readIndex = com.bumptech.glide.d_2.o(cursor, "read");
            int threadIdIndex = com.bumptech.glide.d_2.o(cursor, "thread_id");
            int isMmsIndex = com.bumptech.glide.d_2.o(cursor, "is_mms");
            int attachmentIndex = com.bumptech.glide.d_2.o(cursor, "attachment");
            int senderPhoneNumberIndex = com.bumptech.glide.d_2.o(cursor, "sender_phone_number");
            int senderNameIndex = com.bumptech.glide.d_2.o(cursor, "sender_name");
            int senderPhotoUriIndex = com.bumptech.glide.d_2.o(cursor, "sender_photo_uri");
            int subscriptionIdIndex = com.bumptech.glide.d_2.o(cursor, "subscription_id");
            int isScheduledIndex = com.bumptech.glide.d_2.o(cursor, "is_scheduled");
            // The list is sized from the row count, so it does not have to grow while filling.
            messages = new ArrayList<>(cursor.getCount());
            // moveToNext starts before the first row, so every row is visited once.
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
            query.x();
        }
        return messages;
    }

    /**
     * Returns every message in the thread, scheduled or not, mapped row by row; an empty thread
     * gives an empty list.
     */
    public final ArrayList<Message> getMessagesByThread(long threadId) {
        x1.b0_2 query = x1.b0_2.g(1, "SELECT * FROM messages WHERE thread_id = ?");
        query.B(1, threadId);
        ((y_2) database).b();
        Cursor cursor = g8.a_2.O0((y_2) database, query);
        ArrayList<Message> messages;
        try {
            int idIndex = com.bumptech.glide.d_2.o(cursor, "id");
            int bodyIndex = com.bumptech.glide.d_2.o(cursor, "body");
            int typeIndex = com.bumptech.glide.d_2.o(cursor, "type");
            int statusIndex = com.bumptech.glide.d_2.o(cursor, "status");
            int participantsIndex = com.bumptech.glide.d_2.o(cursor, "participants");
            int dateIndex = com.bumptech.glide.d_2.o(cursor, "date");
            int readIndex = com.bumptech.glide.d_2.o(cursor, "read");
            int threadIdIndex = com.bumptech.glide.d_2.o(cursor, "thread_id");
            int isMmsIndex = com.bumptech.glide.d_2.o(cursor, "is_mms");
            int attachmentIndex = com.bumptech.glide.d_2.o(cursor, "attachment");
            int senderPhoneNumberIndex = com.bumptech.glide.d_2.o(cursor, "sender_phone_number");
            int senderNameIndex = com.bumptech.glide.d_2.o(cursor, "sender_name");
            int senderPhotoUriIndex = com.bumptech.glide.d_2.o(cursor, "sender_photo_uri");
            int subscriptionIdIndex = com.bumptech.glide.d_2.o(cursor, "subscription_id");
            int isScheduledIndex = com.bumptech.glide.d_2.o(cursor, "is_scheduled");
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
            query.x();
        }
        return messages;
    }

    /**
     * Gives the same rows as getMessagesByThread; the only difference is selecting messages.*
     * rather than *.
     */
    public final ArrayList<Message> getChatHistory(long threadId) {
        x1.b0_2 query = x1.b0_2.g(1, "SELECT messages.* FROM messages WHERE thread_id = ?");
        query.B(1, threadId);
        ((y_2) database).b();
        Cursor cursor = g8.a_2.O0((y_2) database, query);
        ArrayList<Message> messages;
        try {
            int idIndex = com.bumptech.glide.d_2.o(cursor, "id");
            int bodyIndex = com.bumptech.glide.d_2.o(cursor, "body");
            int typeIndex = com.bumptech.glide.d_2.o(cursor, "type");
            int statusIndex = com.bumptech.glide.d_2.o(cursor, "status");
            int participantsIndex = com.bumptech.glide.d_2.o(cursor, "participants");
            int dateIndex = com.bumptech.glide.d_2.o(cursor, "date");
            int readIndex = com.bumptech.glide.d_2.o(cursor, "read");
            int threadIdIndex = com.bumptech.glide.d_2.o(cursor, "thread_id");
            int isMmsIndex = com.bumptech.glide.d_2.o(cursor, "is_mms");
            int attachmentIndex = com.bumptech.glide.d_2.o(cursor, "attachment");
            int senderPhoneNumberIndex = com.bumptech.glide.d_2.o(cursor, "sender_phone_number");
            int senderNameIndex = com.bumptech.glide.d_2.o(cursor, "sender_name");
            int senderPhotoUriIndex = com.bumptech.glide.d_2.o(cursor, "sender_photo_uri");
            int subscriptionIdIndex = com.bumptech.glide.d_2.o(cursor, "subscription_id");
            int isScheduledIndex = com.bumptech.glide.d_2.o(cursor, "is_scheduled");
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
            query.x();
        }
        return messages;
    }

    /**
     * Inserts all messages in one transaction using a single compiled statement, so either all
     * rows are committed or, on a throw, none are.
     */
    public final void insertAll(Message... messages) {
        ((y_2) database).b();
        ((y_2) database).c();
        try {
            x1.e_2 adapter = (x1.e_2) this.insertAdapter;
            // The statement is taken from the adapter once and rebound for each message instead of
            // being compiled again for every row.
            m2.g_2 statement = adapter.c();
            try {
                for (Message message : messages) {
                    adapter.z(statement, message);
                    // Executes the insert for the values just bound.
                    statement.d0();
                }
            } finally {
                // The statement is handed back to the adapter even when binding or executing
                // throws.
                adapter.t(statement);
            }
            ((y_2) database).n();
        } finally {
            ((y_2) database).j();
        }
    }

    /**
     * Inserts one message inside its own transaction; the transaction is committed only when the
     * insert returns normally.
     */
    public final void insert(Message message) {
        ((y_2) database).b();
        ((y_2) database).c();
        try {
            ((x1.e_2) insertAdapter).A(message);
            ((y_2) database).n();
        } finally {
            ((y_2) database).j();
        }
    }

    /**
     * Leaves every field null; buildSession on such an instance throws and reports all the
     * required values as missing.
     */
    public MessageDao() {}
}
