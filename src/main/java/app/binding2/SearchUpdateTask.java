package app.binding2;

import app.dispatch2.DispatchRunnable;
import conversation.MainConversationsAdapter;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import messages.ConversationDao;
import model.Conversation;
import utils.ActivityUtils;

/**
 * Background work after a list change, chosen by kind: 0 takes the cached conversations that the device's fresh list
 * no longer holds out of the cache; 3 keeps a conversation renamed from the list under its new title in the app's
 * table, and swaps the renamed conversation into the list (DispatchRunnable's last kind).
 */
public final class SearchUpdateTask implements Function0<Unit> {
    public final Object target;
    public final Object item;
    public final Object value;
    public final int type;

    public SearchUpdateTask(Object target, Object item, Object value, int type) {
        this.target = target;
        this.item = item;
        this.value = value;
        this.type = type;
    }

    @Override
    public Unit invoke() {
        if (type == 0) {
            for (Object conversation : (ArrayList) value) {
                ((ConversationDao) item).delete((Conversation) conversation);
            }
            return Unit.INSTANCE;
        }
        MainConversationsAdapter list = (MainConversationsAdapter) target;
        Conversation conversation = (Conversation) item;
        ActivityUtils.getConversationsDao(list.activity).updateTitle(conversation.threadId, (String) value);
        Conversation renamed = new Conversation(conversation.threadId, conversation.snippet, conversation.date, (String) value, conversation.phoneNumber);
        renamed.read = conversation.read;
        list.activity.runOnUiThread(new DispatchRunnable(list, conversation, renamed, 11));
        return Unit.INSTANCE;
    }
}
