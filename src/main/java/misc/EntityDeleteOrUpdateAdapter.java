/*
 * A Room delete adapter for the contacts database's groups table. Room uses createQuery once to
 * compile the statement, then calls bind for each ContentValues before running it.
 */
package misc;

import android.content.ContentValues;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

/** Room delete/update adapters of the contacts database; kind 1 deletes a group row by its id. */
public final class EntityDeleteOrUpdateAdapter extends EntityDeletionOrUpdateAdapter<ContentValues> {
    public final Object dao;
    public final int kind;

    public EntityDeleteOrUpdateAdapter(Object dao, RoomDatabase database, int kind) {
        super(database);
        this.dao = dao;
        this.kind = kind;
    }

    @Override
    public String createQuery() {
        // The same statement is returned for every kind.
        return "DELETE FROM groups WHERE id = ?";
    }

    @Override
    public void bind(SupportSQLiteStatement statement, ContentValues group) {
        // Only the "id" key is read and bound to the single placeholder; any other keys are
        // ignored.
        statement.bindLong(1, group.getAsLong("id"));
    }
}
