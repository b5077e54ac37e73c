package tasks;

import android.app.Activity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import model.Conversation;
import utils.ActivityUtils;

/** Empties a conversation list off the main thread, then runs the follow-up: kind 0 the blocked conversations, kind 1 the archived ones. */
public final class ActivityTask implements Function0 {
    public final Activity activity;
    public final Function0 then;
    public final int kind;

    public ActivityTask(Activity activity, Function0 then, int kind) {
        this.activity = activity;
        this.then = then;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kind 1 empties the archived list; every other kind, the blocked one.
        ArrayList<Conversation> emptied = kind == 1 ? ActivityUtils.getConversations(activity, true) : ActivityUtils.getBlockedConversations(activity);
        // Threads go one by one; an exception stops the loop and then never runs.
        for (Conversation conversation : emptied) {
            ActivityUtils.deleteConversation(activity, conversation.threadId);
        }
        // Runs on the same thread, only after every delete has returned.
        then.invoke();
        return Unit.INSTANCE;
    }
}
