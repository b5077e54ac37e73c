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

/**
 * Mode 0 confirms deletion and schedules mode 2 off the UI thread; mode 1 unarchives the
 * selection; any other mode deletes it.
 */
public final class ArchiveSelectionAction implements Function0 {
    public final int mode;

    public final ArchivedConversationsAdapter actionMode;

    public ArchiveSelectionAction(ArchivedConversationsAdapter archivedConversationsActionMode, int i) {
        this.mode = i;
        this.actionMode = archivedConversationsActionMode;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        int i = this.mode;
        ArchivedConversationsAdapter archivedConversationsActionMode = this.actionMode;
        switch (i) {
            case 0:
                // Deletion runs on the background executor, not the dialog's thread.
                BackgroundExecutor.execute(new ArchiveSelectionAction(archivedConversationsActionMode, 2));
                return unit;
            case 1: {
                List currentList = archivedConversationsActionMode.differ.getCurrentList();
                Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                ArrayList selected = new ArrayList();
                Iterator iterator = currentList.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    Conversation conversation = (Conversation) item;
                    // Selection is keyed by the conversation's hashCode, so two conversations with
                    // equal hashes are selected together.
                    if (archivedConversationsActionMode.selectedHashes.contains(conversation.hashCode())) {
                        selected.add(item);
                    }
                }
                // Each selected thread is unarchived one by one before the list drops them.
                for (Conversation conversation : (ArrayList<Conversation>) selected) {
                    ActivityUtils.setArchived(archivedConversationsActionMode.activity, conversation.threadId, false);
                }
                archivedConversationsActionMode.updateListWithout(selected);
                return unit;
            }
            default: {
                final AbstractCollection abstractCollection = archivedConversationsActionMode.selectedHashes;
                // With nothing selected, nothing is deleted and the list is left as is.
                if (!abstractCollection.isEmpty()) {
                    List currentList = archivedConversationsActionMode.differ.getCurrentList();
                    Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
                    ArrayList selected = new ArrayList();
                    Iterator iterator = currentList.iterator();
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        if (abstractCollection.contains(((Conversation) item).hashCode())) {
                            selected.add(item);
                        }
                    }
                    for (Conversation conversation : (ArrayList<Conversation>) selected) {
                        BaseActivity activity = archivedConversationsActionMode.activity;
                        ActivityUtils.deleteConversation(activity, conversation.threadId);
                        final NotificationManager x = ActivityUtils.getNotificationManager(activity);
                        final long a = conversation.threadId;
                        // Folds the 64-bit thread id into an int notification id, as Long.hashCode
                        // does; for example, id 5 gives 5.
                        x.cancel((int)(a ^ a >>> 32));
                    }
                    // Removed items leave the visible list only after every deletion and cancel
                    // has run.
                    archivedConversationsActionMode.updateListWithout(selected);
                }
                return unit;
            }
        }
    }
}
