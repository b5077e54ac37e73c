/*
 * Shared Action that returns System.currentTimeMillis on every invoke, and so behaves exactly like
 * ClockProvider.
 */
package app.session;

import runtime.LambdaBase;

import functions.Action;

public final class CurrentTimeProvider extends LambdaBase implements Action {
    public static final CurrentTimeProvider INSTANCE = new CurrentTimeProvider();

    public CurrentTimeProvider() {
        super(0);
    }

    @Override
    public final Long invoke() {
        return System.currentTimeMillis();
    }
}
