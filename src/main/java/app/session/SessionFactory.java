/*
 * Shared Action that builds a new, separate Operation on each invoke; SessionStore passes it to
 * its base.
 */
package app.session;

import runtime.LambdaBase;

import functions.Action;

public final class SessionFactory extends LambdaBase implements Action {
    public static final SessionFactory INSTANCE = new SessionFactory();

    public SessionFactory() {
        super(0);
    }

    @Override
    public final Operation invoke() {
        return new Operation();
    }
}
