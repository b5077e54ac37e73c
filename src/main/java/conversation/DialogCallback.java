package conversation;

import org.greenrobot.eventbus.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import models.ThreadUpdateEvent;

/** The app's no-argument dialog callbacks, selected by kind; kind 3 runs after a new date and time format is saved. */
public final class DialogCallback implements Function0<Unit> {
    public final int kind;

    public DialogCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        // Message dates are drawn in the saved format, so the lists that show them reload.
        EventBus.getDefault().post(new ThreadUpdateEvent());
        // This returns Unit to match Kotlin's Function0 contract.
        return Unit.INSTANCE;
    }
}
