package misc;

import android.content.ContentValues;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room insert adapters of the contacts database; kind 9 stores a group row (id, title), replacing one with the same id. */
public final class EntityInsertAdapter extends EntityInsertionAdapter<ContentValues> {
    public final Object dao;
    public final int kind;

    public EntityInsertAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // OR REPLACE: a row whose id already exists is deleted and written anew instead of failing
        // the insert.
        return "INSERT OR REPLACE INTO groups (id, title) VALUES (?, ?)";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ContentValues group) {
        Long id = group.getAsLong("id");
        // getAsLong gives null for a missing id; binding NULL then avoids unboxing a null Long.
        if (id == null) {
            statement.bindNull(1);
        } else {
            statement.bindLong(1, id);
        }
        statement.bindString(2, group.getAsString("title"));
    }
}
