/*
 * Saves a new conversation title: invoke casts target to the details activity, writes value as the
 * title of that activity's thread through the conversations DAO, then calls the background
 * executor's dispatch.
 */
package utils;

import com.dalvilor.chat.activities.ChatDetailsActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Type 9: stores the conversation title chosen on the details screen in the app's conversations table. */
public final class TitleUpdateTask implements Function0 {
    public final Object target;
    public final int type;
    public final Object value;

    public TitleUpdateTask(Object target, int type, Object value) {
        this.target = target;
        this.type = type;
        this.value = value;
    }

    @Override
    public Object invoke() {
        ChatDetailsActivity activity = (ChatDetailsActivity) target;
        // value must be a String or null, or the cast throws.
        ActivityUtils.getConversationsDao(activity).updateTitle(activity.threadId, (String) value);
        helpers.BackgroundExecutor.dispatch();
        return Unit.INSTANCE;
    }
}
