/*
 * Undo work for the main conversation list, run through BackgroundExecutor by
 * ArchiveClickListener. Each element of items is a pair whose second element is a Conversation and
 * whose first element is the row index it came from. Mode 0 clears the blocked flag for each
 * conversation's thread and number, then posts SelectionUpdateRunnable mode 4. Any other mode
 * clears the archived flag and posts mode 5. Both of those runnables reinsert the conversations at
 * their stored indexes.
 */
package conversation;

import kotlin.Pair;
import kotlin.Unit;
import utils.ActivityUtils;
import kotlin.jvm.functions.Function0;
import model.Conversation;

import java.util.Iterator;
import java.util.List;

public final class SelectionActionTask implements Function0 {
    public final int mode;

    public final List items;

    public final MainConversationsAdapter adapter;

    public SelectionActionTask(List items, MainConversationsAdapter adapter, int mode) {
        this.mode = mode;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        List items = this.items;
        MainConversationsAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                // An empty list changes nothing and posts no UI update.
                if (!items.isEmpty()) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Pair pair = (Pair) iterator.next();
                        Conversation conversation = (Conversation) pair.getSecond();
                        ActivityUtils.setBlocked(adapter.activity, conversation.threadId, conversation.phoneNumber, false);
                    }
                    // The same items list is handed over, and the runnable empties it.
                    adapter.activity.runOnUiThread(new SelectionUpdateRunnable(adapter, items, 4));
                }
                break;
            default:
                if (!items.isEmpty()) {
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Pair pair = (Pair) iterator.next();
                        Conversation conversation = (Conversation) pair.getSecond();
                        ActivityUtils.setArchived(adapter.activity, conversation.threadId, false);
                    }
                    adapter.activity.runOnUiThread(new SelectionUpdateRunnable(adapter, items, 5));
                }
                return unit;
        }
        return unit;
    }
}
