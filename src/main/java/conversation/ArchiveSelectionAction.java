/*
 * Acts on the conversations selected in an ArchivedConversationsAdapter, finding them by matching
 * each row's hashCode against the adapter's selectedHashes. Mode 0 is the callback given to the
 * delete confirmation dialog, and it only hands a mode-2 instance to BackgroundExecutor.execute.
 * Mode 1 clears the archived flag of each selected thread. Mode 2 deletes each selected thread and
 * cancels its notification. Modes 1 and 2 then ask the adapter to drop those rows through
 * updateListWithout. Every mode returns Unit.INSTANCE.
 */
package conversation;

import app.binding2.BaseActivity;
import kotlin.Unit;
import helpers.BackgroundExecutor;
import utils.ActivityUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import model.Conversation;

import android.app.NotificationManager;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ArchiveSelectionAction implements Function0 {
    public final int mode;

    public final ArchivedConversationsAdapter adapter;

    public ArchiveSelectionAction(ArchivedConversationsAdapter adapter, int mode) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ArchivedConversationsAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                BackgroundExecutor.execute(new ArchiveSelectionAction(adapter, 2));
                return unit;
            // Unlike mode 2, there is no empty-selection check here. With nothing selected no rows
            // match, and updateListWithout posts the current list back unchanged.
            case 1: {
                List currentList = adapter.differ.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                ArrayList selected = new ArrayList();
                Iterator iterator = currentList.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Conversation conversation = (Conversation) item;
                    // Rows are picked by hashCode, so conversations with equal hashes are picked
                    // together.
                    if (adapter.selectedHashes.contains(conversation.hashCode())) {
                        selected.add(item);
                    }
                }
                for (Conversation conversation : (ArrayList<Conversation>) selected) {
                    ActivityUtils.setArchived(adapter.activity, conversation.threadId, false);
                }
                adapter.updateListWithout(selected);
                return unit;
            }
            default: {
                final AbstractCollection selectedHashes = adapter.selectedHashes;
                if (!selectedHashes.isEmpty()) {
                    List currentList = adapter.differ.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    ArrayList selected = new ArrayList();
                    Iterator iterator = currentList.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (selectedHashes.contains(((Conversation) item).hashCode())) {
                            selected.add(item);
                        }
                    }
                    for (Conversation conversation : (ArrayList<Conversation>) selected) {
                        BaseActivity activity = adapter.activity;
                        ActivityUtils.deleteConversation(activity, conversation.threadId);
                        final NotificationManager notificationManager = ActivityUtils.getNotificationManager(activity);
                        final long threadId = conversation.threadId;
                        // The notification id is the thread id folded to an int the same way
                        // Long.hashCode does it. For example, threadId 5 gives 5, and threadId (1L
                        // << 32) | 3 gives 1 ^ 3 = 2.
                        notificationManager.cancel((int)(threadId ^ threadId >>> 32));
                    }
                    adapter.updateListWithout(selected);
                }
                return unit;
            }
        }
    }
}
