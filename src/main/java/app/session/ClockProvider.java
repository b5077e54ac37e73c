/*
 * Shared Action whose invoke returns the current wall-clock time in milliseconds, read fresh on
 * each call.
 */
package app.session;

import runtime.LambdaBase;

import functions.Action;

public final class ClockProvider extends LambdaBase implements Action {
    public static final ClockProvider INSTANCE = new ClockProvider();

    public ClockProvider() {
        super(0);
    }

    @Override
    public final Long invoke() {
        return System.currentTimeMillis();
    }
}
