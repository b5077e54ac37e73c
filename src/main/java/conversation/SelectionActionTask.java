package conversation;

import kotlin.Pair;
import kotlin.Unit;
import utils.ActivityUtils;
import kotlin.jvm.functions.Function0;
import model.Conversation;

import java.util.Iterator;
import java.util.List;

/**
 * Mode 0 unblocks each pair's conversation, other modes unarchive it, then the UI restores them.
 */
public final class SelectionActionTask implements Function0 {
    public final int mode;

    public final List items;

    public final MainConversationsAdapter viewModel;

    public SelectionActionTask(List list, MainConversationsAdapter MainConversationsAdapter, int i) {
        this.mode = i;
        this.items = list;
        this.viewModel = MainConversationsAdapter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        List list = this.items;
        MainConversationsAdapter MainConversationsAdapter = this.viewModel;
        switch (i) {
            case 0:
                // An empty list does no work and posts no UI update.
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Pair pair2 = (Pair) iterator.next();
                        Conversation conversation = (Conversation) pair2.getSecond();
                        ActivityUtils.setBlocked(MainConversationsAdapter.activity, conversation.threadId, conversation.phoneNumber, false);
                    }
                    // Mode 4 reinserts the pairs at their saved positions on the UI thread.
                    MainConversationsAdapter.activity.runOnUiThread(new SelectionUpdateRunnable(MainConversationsAdapter, list, 4));
                }
                break;
            default:
                if (!list.isEmpty()) {
                    Iterator iterator = list.iterator();
                    while (iterator.hasNext()) {
                        Pair pair22 = (Pair) iterator.next();
                        Conversation qkThread = (Conversation) pair22.getSecond();
                        ActivityUtils.setArchived(MainConversationsAdapter.activity, qkThread.threadId, false);
                    }
                    MainConversationsAdapter.activity.runOnUiThread(new SelectionUpdateRunnable(MainConversationsAdapter, list, 5));
                }
                return unit;
        }
        return unit;
    }
}
