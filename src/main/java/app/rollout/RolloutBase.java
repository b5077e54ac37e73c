/*
 * Common base for rollout models; loading the class runs a static block that registers the rollout
 * types with a fresh ModelRegistry.
 */
package app.rollout;

import registry.ModelRegistry;

public abstract class RolloutBase {
    public static final int DEFAULT_VALUE = 0;

    static {
        ModelRegistry registry = new ModelRegistry();
        RolloutModule.INSTANCE.register(registry);
    }
}
