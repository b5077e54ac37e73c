/*
 * Runs one of three actions, chosen by mode, against the selection of a
 * BlockedConversationsAdapter. Mode 0 hands off to mode 2 on a background thread, mode 1 unblocks
 * the selected conversations, and any other value deletes them and cancels their notifications.
 * Modes 1 and 2 collect the selected rows by matching each row's hashCode against the adapter's
 * selectedHashes, act on each row, and then call removeItems so the list drops them.
 */
package conversations;

import app.binding2.BaseActivity;

import android.app.NotificationManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import helpers.BackgroundExecutor;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import model.Conversation;

import utils.ActivityUtils;

public final class ConversationActionTask implements Function0 {
    /**
     * 0 schedules deletion, 1 unblocks, and any other value deletes; fixed at construction.
     */
    public final int mode;
    public final BlockedConversationsAdapter owner;

    public ConversationActionTask(BlockedConversationsAdapter owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // Mode 0 is the confirmation dialog's callback, so the deletion work itself runs
                // off the caller's thread.
                BackgroundExecutor.execute(new ConversationActionTask(owner, 2));
                return Unit.INSTANCE;
            case 1:
                {
                    List currentList = this.owner.differ.getCurrentList();
                    ArrayList selectedItems = new ArrayList();
                    Iterator iterator = currentList.iterator();

                    while (iterator.hasNext()) {
                        Object element = iterator.next();
                        Conversation conversation = (Conversation) element;
                        // Selection is kept as row hash codes, so rows are found by recomputing
                        // each row's hashCode.
                        if (this.owner.selectedHashes.contains(conversation.hashCode())) {
                            selectedItems.add(element);
                        }
                    }

                    for (Conversation conversation : (ArrayList<Conversation>) selectedItems) {
                        long threadId = conversation.threadId;
                        // Passing false clears the blocked state for this thread and number.
                        ActivityUtils.setBlocked(this.owner.activity, threadId, conversation.phoneNumber, false);
                    }

                    this.owner.removeItems(selectedItems);
                    return Unit.INSTANCE;
                }
            default:
                {
                    AbstractCollection selectedHashes = this.owner.selectedHashes;
                    // Unlike mode 1, this mode checks for an empty selection and then does
                    // nothing, removeItems included.
                    if (!selectedHashes.isEmpty()) {
                        List currentList = this.owner.differ.getCurrentList();
                        ArrayList selectedItems = new ArrayList();
                        Iterator iterator = currentList.iterator();

                        while (iterator.hasNext()) {
                            Object element = iterator.next();
                            if (selectedHashes.contains(((Conversation) element).hashCode())) {
                                selectedItems.add(element);
                            }
                        }

                        for (Conversation conversation : (ArrayList<Conversation>) selectedItems) {
                            long threadId = conversation.threadId;
                            BaseActivity activity = this.owner.activity;
                            ActivityUtils.deleteConversation(activity, threadId);
                            NotificationManager notificationManager = ActivityUtils.getNotificationManager(activity);
                            long id = conversation.threadId;
                            // The notification id comes from the thread id with its high 32 bits
                            // folded into the low ones: thread 5 gives 5, while thread 4294967297
                            // (2^32 + 1) gives 4294967296, which the int cast turns into 0.
                            notificationManager.cancel((int) (id ^ id >>> 32));
                        }

                        this.owner.removeItems(selectedItems);
                    }

                    return Unit.INSTANCE;
                }
        }
    }
}
