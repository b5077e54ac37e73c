/*
 * Serves two flag interfaces as stateless singletons: lookup returns null for every flagName and
 * network, and get returns the Long from a7_2.v.b() after touching FlagRegistry.flags and calling
 * zza on y6_2.B.
 */
package app.config;

import com.google.android.gms.internal.measurement.a7_2;
import com.google.android.gms.internal.measurement.y6_2;

import java.util.List;

public final class LongFlag implements FlagResolver, FlagSupplier {

    public static final LongFlag INSTANCE;
    /**
     * Built exactly like INSTANCE and holding no state.
     */
    public static final LongFlag V8_INSTANCE;

    static {
        INSTANCE = new LongFlag();
        V8_INSTANCE = new LongFlag();
    }

    @Override
    public String lookup(String flagName, String network) {
        return null;
    }

    @Override
    public Object get() {
        // reading the registry makes sure it is initialized first
        List list = FlagRegistry.flags;
        ((a7_2) y6_2.B.zza()).getClass();
        return ((Long) a7_2.v.b()).longValue();
    }
}
