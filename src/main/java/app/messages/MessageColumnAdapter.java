/*
 * Supplies Room with the SQL for one fixed statement on the messages table, chosen by the kind
 * given at construction; callers bind the ? placeholders in order.
 */
package app.messages;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class MessageColumnAdapter extends SharedSQLiteStatement {
    public final int kind;

    public MessageColumnAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // Kinds 2 and 3 bind the new value first and the id second; any kind outside 0 to 5, e.g.
        // 6 or -1, deletes every row.
        switch (kind) {
            case 0:
                return "UPDATE messages SET read = 1 WHERE id = ?";
            case 1:
                return "UPDATE messages SET read = 1 WHERE thread_id = ?";
            case 2:
                return "UPDATE messages SET type = ? WHERE id = ?";
            case 3:
                return "UPDATE messages SET status = ? WHERE id = ?";
            case 4:
                return "DELETE FROM messages WHERE id = ?";
            case 5:
                return "DELETE FROM messages WHERE thread_id = ?";
            default:
                return "DELETE FROM messages";
        }
    }
}
