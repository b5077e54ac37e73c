package migration;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import callbacks.OpenCallback;

/**
 * The app databases' migrations, one kind each: kinds 1-2 step the contacts database from version 1 to 3, kinds 3-9 the
 * messages database from 1 to 8. The old schemas are unknown, so each step recreates its database's tables.
 */
public final class DatabaseMigration extends Migration {
    public final int kind;

    public DatabaseMigration(int kind, Object unused) {
        this(kind);
    }

    public DatabaseMigration(int kind) {
        // Kinds 1 and 2 give 1→2 and 2→3; kinds 3 to 9 give 1→2 up to 7→8, e.g. kind 9 is 7→8.
        super(kind <= 2 ? kind : kind - 2, kind <= 2 ? kind + 1 : kind - 1);
        this.kind = kind;
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase db) {
        // 1 picks the contacts tables, 2 the messages tables.
        OpenCallback.recreate(db, kind <= 2 ? 1 : 2);
    }
}
