package conversation;

import kotlin.jvm.functions.Function0;

/** A list entry that carries the action run when it is chosen (ChatDetailsAction case 1). */
public final class ActionEntry {
    public final Function0 action;

    public ActionEntry(Function0 action) {
        this.action = action;
    }
}
