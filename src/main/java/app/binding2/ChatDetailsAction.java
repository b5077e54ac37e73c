/*
 * Packs several unrelated jobs into one Function0: invoke switches on caseIndex and casts value to
 * the type that case expects. Cases 0 and 4 load data (chat participants, blocked numbers) and
 * post it to the UI thread. Cases 1, 2, 3 and 5 run a stored action, pass on the selected
 * messages, move a text cursor or open settings. Cases 6 and 7 return iterators, and any other
 * index returns value itself. A value of the wrong type for its index throws ClassCastException.
 */
package app.binding2;

import android.app.Activity;

import com.dalvilor.chat.activities.ChatDetailsActivity;
import com.dalvilor.chat.main.Activity.BlockedNumberActivity;
import com.dalvilor.chat.main.Activity.PermissionActivity;

import java.util.ArrayList;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import model.Conversation;
import model.Message;

import app.messages.MessageDao;

import utils.ActivityUtils;
import utils.DelayedAction;

import kotlin.collections.CollectionsKt;

import conversation.ActionEntry;
import conversation.SelectionAdapter;

import app.executor.ListUpdateTask;

import com.google.android.material.textfield.TextInputEditText;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChatDetailsAction implements Function0 {
    public final int caseIndex;
    /**
     * Untyped payload that each case casts, so its runtime type must match caseIndex.
     */
    public final Object value;

    public ChatDetailsAction(Object value, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                ChatDetailsActivity chatDetailsActivity = (ChatDetailsActivity) this.value;
                // The lookup result is stored on the activity at once, and it may be null, as the
                // check below allows.
                Conversation conversation = ActivityUtils.getConversationsDao(chatDetailsActivity).getByThreadId(chatDetailsActivity.threadId);
                chatDetailsActivity.conversation = conversation;
                ArrayList participants;
                // stored conversations take their participants from the first saved message
                if (conversation != null && conversation.hasStoredMessages) {
                    MessageDao messageDao = ActivityUtils.getMessageDao(chatDetailsActivity);
                    Conversation current = chatDetailsActivity.conversation;
                    // current is read back from the field just set, and it is non-null because
                    // this branch is entered only for a non-null conversation.
                    Intrinsics.checkNotNull(current);
                    Message message = CollectionsKt.firstOrNull(messageDao.getMessagesByThread(current.threadId));
                    // A thread with no messages, or a first message with no participant list,
                    // falls back to an empty list rather than null.
                    if (message == null || (participants = message.participants) == null) {
                        participants = new ArrayList();
                    }
                } else {
                    // Conversations without stored messages ask getParticipants, passing null as
                    // the third argument.
                    participants = ActivityUtils.getParticipants(chatDetailsActivity, chatDetailsActivity.threadId, null);
                }
                chatDetailsActivity.participants = participants;
                // DelayedAction with index 1 is posted only after participants is assigned, so on
                // the UI thread it sees the loaded list.
                chatDetailsActivity.runOnUiThread(new DelayedAction(chatDetailsActivity, 1));
                return unit;
            }
            case 1:
                ((ActionEntry) this.value).action.invoke();
                return unit;
            case 2: {
                SelectionAdapter adapter = (SelectionAdapter) this.value;
                ArrayList list = adapter.getSelectedItems();
                // An empty selection skips onSelected entirely.
                if (!list.isEmpty()) {
                    ArrayList messages = new ArrayList();
                    for (Object item : list) {
                        // Only Message items are passed on; other selected entries are dropped.
                        if (item instanceof Message) {
                            messages.add(item);
                        }
                    }
                    // A non-empty selection with no Message items still calls onSelected, with an
                    // empty list.
                    adapter.onSelected.invoke(messages);
                }
                return unit;
            }
            case 3: {
                TextInputEditText editText = (TextInputEditText) this.value;
                // Puts the cursor after the last character; for the text "hello" the selection
                // index is 5.
                editText.setSelection(String.valueOf(editText.getText()).length());
                return unit;
            }
            case 4: {
                Activity blockedNumberActivity = (BlockedNumberActivity) this.value;
                ArrayList list;
                try {
                    // The blocked numbers are copied into a new ArrayList, and any exception from
                    // the lookup yields an empty list, so the screen is still updated.
                    list = new ArrayList(ActivityUtils.getBlockedNumbers(blockedNumberActivity));
                } catch (Exception e) {
                    list = new ArrayList();
                }
                blockedNumberActivity.runOnUiThread(new ListUpdateTask(blockedNumberActivity, 15, list));
                return unit;
            }
            case 5: {
                PermissionActivity permissionActivity = (PermissionActivity) this.value;
                ActivityUtils.openSettings(permissionActivity);
                return unit;
            }
            case 6:
                // value must be an Object array, and the iterator walks it in index order.
                return ArrayIteratorKt.iterator((Object[]) this.value);
            case 7:
                // value must be an Iterable; its own iterator is returned.
                return ((Iterable) this.value).iterator();
            default:
                // Every index above 7, and every negative one, returns value unchanged.
                return this.value;
        }
    }
}
