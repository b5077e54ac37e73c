package app.binding2;

import conversation.ListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import model.Conversation;
import utils.ActivityUtils;

/** Type 3: a conversation renamed from the list keeps its new title in the app's table, and the list reloads. */
public final class SearchUpdateTask implements Function0 {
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
    public Object invoke() {
        ListViewModel list = (ListViewModel) target;
        ActivityUtils.getConversationsDao(list.activity).updateTitle(((Conversation) item).threadId, (String) value);
        list.activity.runOnUiThread(list::refresh);
        return Unit.INSTANCE;
    }
}
