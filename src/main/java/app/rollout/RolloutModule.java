/*
 * Singleton that registers RolloutBase and RolloutAssignment in a registry, mapping both to the
 * shared AdsCache instance.
 */
package app.rollout;

import config.ModelBuilder;
import registry.ModelRegistry;

public final class RolloutModule {
    public static final RolloutModule INSTANCE = new RolloutModule();

    public final void register(ModelBuilder builder) {
        AdsCache instance = AdsCache.INSTANCE;
        // The builder must be a ModelRegistry at runtime; any other ModelBuilder throws
        // ClassCastException.
        ModelRegistry registry = (ModelRegistry) builder;
        registry.add(RolloutBase.class, instance);
        registry.add(RolloutAssignment.class, instance);
    }
}
