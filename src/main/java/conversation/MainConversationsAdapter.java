package conversation;

import android.view.Menu;
import android.view.View;

import app.binding2.ChatActionHandler;
import dialogs.RenameDialogHolder;

import app.binding2.BaseActivity;
import app.binding2.ChatActivityTask;
import collections.CollectionUtils;
import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyRecyclerView;
import conversations.ConversationsAdapter;
import dialogs.ConfirmationDialog;
import helpers.BackgroundExecutor;
import java.util.ArrayList;
import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.Conversation;
import utils.ActivityUtils;

/** The main screen's conversations list; its action mode archives, blocks, deletes, pins, marks read and renames the selected rows. */
public final class MainConversationsAdapter extends ConversationsAdapter {
    /** The undo snackbar shows from the list, above the new-chat button. */
    public final View rootView;
    public final View anchorView;

    public MainConversationsAdapter(BaseActivity activity, MyRecyclerView recyclerView, Function0 onRefresh, Function1 itemClick) {
        super(activity, recyclerView, onRefresh, itemClick);
        // The snackbar shows from the list.
        rootView = recyclerView;
        anchorView = activity.findViewById(R.id.conversations_fab);
    }

    /** Reloads the conversations through the screen's refresh callback. */
    public final void updateViews() {
        onRefresh.invoke();
    }

    /** Swipe to archive: the row leaves the list, a snackbar offers undo. */
    public final void archive(int position) {
        ArrayList newItems = CollectionUtils.toArrayList(differ.getCurrentList());
        // position indexes the current list; the removed conversation is kept for undo.
        Conversation conversation = (Conversation) newItems.remove(position);
        ArrayList removed = new ArrayList();
        // The pair keeps the original position so undo can put the row back where it was.
        removed.add(new Pair(position, conversation));
        applyToRows(R.id.cab_archive, newItems, removed);
    }

    /** Swipe to delete asks first; No puts the row back. */
    public final void delete(int position) {
        ArrayList conversations = new ArrayList();
        conversations.add(getItem(position));
        // On No, the action gets the position so it can put the row back.
        deleteAfterAsking(conversations, new ConversationRefreshAction(this, position));
    }

    /** Asks first; Yes deletes the threads off the main thread and shows the list without them; onNegative, when given, runs on No. */
    private void deleteAfterAsking(List conversations, Function0 onNegative) {
        new ConfirmationDialog(activity, "", R.string.proceed_with_deletion, R.string.yes, R.string.no, () -> {
            // Provider deletes run off the main thread, one thread at a time; the list updates
            // only after all of them.
            BackgroundExecutor.execute(() -> {
                for (Object conversation : conversations) {
                    ActivityUtils.deleteConversation(activity, ((Conversation) conversation).threadId);
                }
                // The current list is read after the deletes, so rows changed in the meantime are
                // kept.
                ArrayList newItems = CollectionUtils.toArrayList(differ.getCurrentList());
                newItems.removeAll(conversations);
                activity.runOnUiThread(new SelectionUpdateRunnable(this, newItems, 0));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, onNegative, 0);
    }

    /** Swipe to call asks for the call permission and calls the number (ChatActivityTask); the row goes back. */
    public final void call(int position) {
        ArrayList conversations = new ArrayList();
        conversations.add(getItem(position));
        // Mode 1 of ChatActivityTask handles the call for this single conversation.
        new ChatActivityTask(conversations, position, 1, this).invoke();
    }

    @Override
    public final int getActionMenuResId() {
        return R.menu.cab_conversations;
    }

    @Override
    public final void onPrepareActionMode(Menu menu) {
    }

    /**
     * Takes the selected rows out of newItems, as (position, conversation) pairs; each position is
     * counted in the list left after the earlier rows leave it, so undo re-inserts them in reverse.
     */
    private ArrayList removeSelected(ArrayList newItems) {
        ArrayList removed = new ArrayList();
        // The loop walks the unchanged current list while removing from newItems, so each indexOf
        // is taken in the already shrunk list. For example, selecting b and d in [a,b,c,d] gives
        // (1,b) then (2,d); undo inserts d at 2, then b at 1.
        for (Object item : differ.getCurrentList()) {
            if (selectedHashes.contains(item.hashCode())) {
                removed.add(new Pair(newItems.indexOf(item), item));
                newItems.remove(item);
            }
        }
        return removed;
    }

    /** Archive and block leave an undo snackbar; delete asks first; pin, unpin, read and unread reload the list. */
    @Override
    public final void onActionItemClicked(int id) {
        if (id == R.id.cab_select_all) {
            selectAll();
            return;
        }
        if (id == R.id.cab_rename) {
            // Rename uses only the first selected conversation, so the selection must not be
            // empty.
            renameConversation((Conversation) getSelectedItems().get(0));
            return;
        }
        ArrayList newItems = CollectionUtils.toArrayList(differ.getCurrentList());
        // Rows are taken out for every action, but only archive and block show newItems; the other
        // actions reload the list.
        ArrayList removed = removeSelected(newItems);
        if (id == R.id.cab_delete) {
            ArrayList conversations = new ArrayList();
            for (Object pair : removed) {
                conversations.add(((Pair) pair).getSecond());
            }
            // Passing null means nothing runs on No.
            deleteAfterAsking(conversations, null);
            return;
        }
        applyToRows(id, newItems, removed);
    }

    /** The rename dialog: ChatActionHandler 5 sets it up, and its OK (DialogClickListener 1) hands the new name to ChatActionHandler 4. */
    private void renameConversation(Conversation conversation) {
        RenameDialogHolder.show(activity, conversation.title, new ChatActionHandler(this, 4, conversation));
    }

    /** Runs the action item on the removed rows off the main thread; archive and block then show newItems with an undo snackbar. */
    private void applyToRows(int id, ArrayList newItems, ArrayList removed) {
        // Every provider write for the selection runs off the main thread, in selection order.
        BackgroundExecutor.execute(() -> {
            for (Object pair : removed) {
                Conversation conversation = (Conversation) ((Pair) pair).getSecond();
                if (id == R.id.cab_archive) {
                    ActivityUtils.setArchived(activity, conversation.threadId, true);
                } else if (id == R.id.cab_block) {
                    ActivityUtils.setBlocked(activity, conversation.threadId, conversation.phoneNumber, true);
                } else if (id == R.id.cab_pin || id == R.id.cab_unpin) {
                    ActivityUtils.updateConversationPinned(activity, conversation.threadId, id == R.id.cab_pin);
                } else {
                    // Any other id is a read-state change: cab_mark_as_read marks read, and every
                    // other id marks unread.
                    ActivityUtils.markThreadRead(activity, conversation.threadId, id == R.id.cab_mark_as_read);
                }
            }
            boolean leaves = id == R.id.cab_archive || id == R.id.cab_block;
            // Archive uses mode 0 and block mode 1 of ArchiveRunnable; all other actions reload
            // the list through UpdateRunnable.
            activity.runOnUiThread(leaves ? new ArchiveRunnable(this, newItems, removed, id == R.id.cab_archive ? 0 : 1) : new UpdateRunnable(this, 0));
            return Unit.INSTANCE;
        });
    }
}
