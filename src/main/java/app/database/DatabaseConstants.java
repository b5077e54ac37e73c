/*
 * Holds no state; the constructor that takes a marker only forwards to the private one.
 */
package app.database;

import runtime.ConstructorMarker;

public final class DatabaseConstants {
    private DatabaseConstants() {
    }

    public DatabaseConstants(ConstructorMarker constructorMarker) {
        this();
    }
}
