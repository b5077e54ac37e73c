/*
 * Supplies one boolean setting as a stateless singleton: get touches FlagRegistry.flags, calls zza
 * on m8_2.B, then unboxes o8_2.n.b() as a Boolean.
 */
package app.config;

import com.google.android.gms.internal.measurement.m8_2;
import com.google.android.gms.internal.measurement.o8_2;

import java.util.List;

public final class BooleanFlag implements FlagSupplier {

    /**
     * The only instance; it holds no state.
     */
    public static final BooleanFlag INSTANCE;

    static {
        INSTANCE = new BooleanFlag();
    }

    @Override
    public final Object get() {
        // reading the registry makes sure it is initialized first
        List list = FlagRegistry.flags;
        ((o8_2) m8_2.B.zza()).getClass();
        return ((Boolean) o8_2.n.b()).booleanValue();
    }
}
