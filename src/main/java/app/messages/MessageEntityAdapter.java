package app.messages;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Message;

/** Binds a Message to a messages row; kind 0 inserts (replacing a row with the same id), kind 1 updates the row by id. */
public final class MessageEntityAdapter extends EntityInsertionAdapter<Message> {
    public final MessageDao dao;
    public final int kind;

    public MessageEntityAdapter(MessageDao dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // The column order must match bind indexes 1 to 15. INSERT OR REPLACE means a message with
        // an existing id overwrites that row.
        if (kind == 0) {
            return "INSERT OR REPLACE INTO messages (id,body,type,status,participants,date,read,thread_id,is_mms,attachment,"
                    + "sender_phone_number,sender_name,sender_photo_uri,subscription_id,is_scheduled) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        }
        return "UPDATE messages SET id = ?,body = ?,type = ?,status = ?,participants = ?,date = ?,read = ?,thread_id = ?,is_mms = ?,"
                + "attachment = ?,sender_phone_number = ?,sender_name = ?,sender_photo_uri = ?,subscription_id = ?,is_scheduled = ? WHERE id = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, Message message) {
        MessageTypeConverters converters = (MessageTypeConverters) dao.converters;
        statement.bindLong(1, message.id);
        bindText(statement, 2, message.body);
        statement.bindLong(3, message.type);
        statement.bindLong(4, message.status);
        // Participants and the attachment are stored as JSON text; a null list binds NULL.
        bindText(statement, 5, converters.fromParticipants(message.participants));
        statement.bindLong(6, message.date);
        // Booleans go into the INTEGER NOT NULL columns as 1 or 0.
        statement.bindLong(7, message.read ? 1 : 0);
        statement.bindLong(8, message.threadId);
        statement.bindLong(9, message.isMms ? 1 : 0);
        bindText(statement, 10, converters.fromAttachment(message.attachment));
        bindText(statement, 11, message.senderPhoneNumber);
        bindText(statement, 12, message.senderName);
        bindText(statement, 13, message.senderPhotoUri);
        statement.bindLong(14, message.subscriptionId);
        statement.bindLong(15, message.isScheduled ? 1 : 0);
        // Only the UPDATE statement has a 16th placeholder, for WHERE id. Binding it for the
        // insert would be out of range.
        if (kind == 1) {
            statement.bindLong(16, message.id);
        }
    }

    /**
     * This is for the nullable text columns: a null value binds SQL NULL instead of passing null
     * to bindString.
     */
    static void bindText(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
