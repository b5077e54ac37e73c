package helpers;

import kotlin.jvm.functions.Function0;

/** Runnable around a Kotlin block (kind 1: the commit callback of a list submit). */
public final class ActionCallback implements Runnable {
    public final Function0 action;
    public final int kind;

    /**
     * Adapts a Kotlin block to APIs that take a Runnable; each run invokes it again.
     */
    public ActionCallback(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void run() {
        action.invoke();
    }
}
