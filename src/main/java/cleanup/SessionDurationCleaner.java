/*
 * Deletes outcome rows whose name is os__session_duration and whose session_time is zero. It works
 * through one shared instance, and run casts the given provider to OsDatabaseProvider and issues a
 * single delete on its database.
 */
package cleanup;

import database.DatabaseProvider;

import osdb.OsDatabase;
import app.database.OsDatabaseProvider;

import kotlin.jvm.internal.Intrinsics;

public final class SessionDurationCleaner {
    public static final SessionDurationCleaner INSTANCE;

    public final void run(DatabaseProvider databaseProvider) {
        // The provider must be an OsDatabaseProvider, or the cast below throws ClassCastException.
        Intrinsics.checkNotNullParameter(databaseProvider, "databaseProvider");
        ((OsDatabase) ((OsDatabaseProvider) databaseProvider).getOs())
                .delete("outcome", "name = \"os__session_duration\" AND session_time = 0", null);
    }

    private SessionDurationCleaner() {
    }

    static {
        SessionDurationCleaner sessionDurationCleaner = new SessionDurationCleaner();
        INSTANCE = sessionDurationCleaner;
    }
}
