/*
 * Lazily creates one database helper and returns that same instance from every getOs call.
 * Double-checked locking on lock, together with the volatile field, means concurrent first calls
 * build the helper only once.
 */
package app.database;

import com.onesignal.core.internal.application.impl.n_2;
import com.onesignal.session.internal.outcomes.impl.h0_2;

import application.AppContext;


import osdatabase.OsDatabaseSource;
import osdatabase.OsDatabase;
import kotlin.jvm.internal.Intrinsics;

public final class OsDatabaseProvider implements OsDatabaseSource {
    private final AppContext _application;
    private final Object lock;
    /**
     * volatile, so a thread that finds it non-null outside the lock also sees it fully built.
     */
    private volatile OsDatabaseHelper osDatabase;

    public OsDatabaseProvider(AppContext application) {
        Intrinsics.checkNotNullParameter(application, "_application");
        this._application = application;
        this.lock = new Object();
    }

    @Override
    public OsDatabase getOs() {
        if (this.osDatabase == null) {
            synchronized (this.lock) {
                if (this.osDatabase == null) {
                    // Built from a new h0_2 and the application context; the arguments 0, 4 and
                    // null are passed as given.
                    this.osDatabase = new OsDatabaseHelper(new h0_2(), ((n_2) this._application).getAppContext(), 0, 4, null);
                }
            }
        }
        OsDatabaseHelper osDatabaseHelper = this.osDatabase;
        // The field is set once and never reset, so it is non-null by this point.
        Intrinsics.checkNotNull(osDatabaseHelper);
        return osDatabaseHelper;
    }
}
