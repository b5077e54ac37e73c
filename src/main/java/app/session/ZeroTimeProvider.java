/*
 * Shared Action whose invoke always returns 0 as a Long, unlike the providers that read the clock.
 */
package app.session;

import runtime.LambdaBase;

import functions.Action;

public final class ZeroTimeProvider extends LambdaBase implements Action {
    public static final ZeroTimeProvider INSTANCE = new ZeroTimeProvider();

    public ZeroTimeProvider() {
        super(0);
    }

    @Override
    public final Long invoke() {
        return 0L;
    }
}
