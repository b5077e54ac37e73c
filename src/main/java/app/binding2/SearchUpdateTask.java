package app.binding2;

import java.util.ArrayList;

import conversation.ListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import messages.ConversationDao;
import model.Conversation;
import utils.ActivityUtils;

/**
 * Background work after a list change, chosen by kind: 0 takes the cached conversations that the device's fresh list no longer holds out of the cache;
 * 3 keeps a conversation renamed from the list under its new title in the app's table, and the list reloads.
 */
public final class SearchUpdateTask implements Function0<Unit> {
    public final Object host;
    public final Object target;
    public final Object items;
    public final int kind;

    public SearchUpdateTask(Object host, Object target, Object items, int kind) {
        this.host = host;
        this.target = target;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        if (kind == 3) {
            ListViewModel list = (ListViewModel) host;
            ActivityUtils.getConversationsDao(list.activity).updateTitle(((Conversation) target).threadId, (String) items);
            list.activity.runOnUiThread(list::refresh);
            return Unit.INSTANCE;
        }
        for (Object conversation : (ArrayList) items) {
            ((ConversationDao) target).delete((Conversation) conversation);
        }
        return Unit.INSTANCE;
    }
}
