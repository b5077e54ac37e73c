/*
 * Shared Action whose invoke always returns false, boxed as a Boolean, whatever state exists.
 */
package app.session;

import runtime.LambdaBase;

import functions.Action;

public final class FalseProvider extends LambdaBase implements Action {
    public static final FalseProvider INSTANCE = new FalseProvider();

    public FalseProvider() {
        super(0);
    }

    @Override
    public final Boolean invoke() {
        return false;
    }
}
