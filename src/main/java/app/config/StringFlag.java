/*
 * Supplies one string setting: get touches FlagRegistry.flags, calls zza on y6_2.B, then casts
 * a7_2.d.b() to String.
 */
package app.config;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

public final class StringFlag implements FlagSupplier {

    public static final StringFlag INSTANCE;

    static {
        INSTANCE = new StringFlag();
    }

    @Override
    public final Object get() {
        // reading the registry makes sure it is initialized first
        List list = FlagRegistry.flags;
        ((a7_2) y6_2.B.zza()).getClass();
        // A null result passes through the cast as null.
        return (String) a7_2.d.b();
    }
}
