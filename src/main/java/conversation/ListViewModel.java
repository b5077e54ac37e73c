package conversation;

import android.view.Menu;
import android.view.View;

import app.binding2.BaseActivity;
import collections.CollectionUtils;
import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyRecyclerView;
import conversations.ConversationsAdapter;
import dialogs.ConfirmationDialog;
import helpers.BackgroundExecutor;
import java.util.ArrayList;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import model.Conversation;
import utils.ActivityUtils;

/** The main screen's conversations list; its action mode offers select all. */
public final class ListViewModel extends ConversationsAdapter {
    /** The undo snackbar shows from the list, above the new-chat button. */
    public final View rootView;
    public final View anchorView;

    public ListViewModel(BaseActivity activity, MyRecyclerView recyclerView, Function0 onRefresh, Function1 itemClick) {
        super(activity, recyclerView, onRefresh, itemClick);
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
        Conversation conversation = (Conversation) newItems.remove(position);
        ArrayList removed = new ArrayList();
        removed.add(new Pair(position, conversation));
        BackgroundExecutor.execute(() -> {
            ActivityUtils.setArchived(activity, conversation.threadId, true);
            activity.runOnUiThread(new ArchiveRunnable(this, newItems, removed, 0));
            return Unit.INSTANCE;
        });
    }

    /** Swipe to delete asks first; No puts the row back. */
    public final void delete(int position) {
        Conversation conversation = (Conversation) getItem(position);
        new ConfirmationDialog(activity, "", R.string.proceed_with_deletion, R.string.yes, R.string.no, () -> {
            BackgroundExecutor.execute(() -> {
                ActivityUtils.deleteConversation(activity, conversation.threadId);
                ArrayList newItems = CollectionUtils.toArrayList(differ.getCurrentList());
                newItems.remove(conversation);
                activity.runOnUiThread(new SelectionUpdateRunnable(this, newItems, 0));
                return Unit.INSTANCE;
            });
            return Unit.INSTANCE;
        }, new ConversationRefreshAction(this, position), 0);
    }

    /** Swipe to call opens the dialer with the number; the row goes back. */
    public final void call(int position) {
        ActivityUtils.dialNumber(activity, ((Conversation) getItem(position)).phoneNumber);
        activity.runOnUiThread(new ItemRunnable(this, position, 3));
        refresh();
    }

    @Override
    public final int getActionMenuResId() {
        return R.menu.cab_conversations;
    }

    @Override
    public final void onPrepareActionMode(Menu menu) {
    }

    @Override
    public final void onActionItemClicked(int id) {
        if (id == R.id.cab_select_all) {
            selectAll();
        }
    }
}
