/*
 * Adapts the shared conversation list to blocked conversations by supplying its own action-mode
 * menu and turning menu clicks on the current selection into delete or unblock work. Delete first
 * asks for confirmation, and ConversationActionTask then runs the deletion in the background.
 * Unblock goes to the background at once. Both paths end in removeItems, which builds the reduced
 * list and hands it to the UI thread.
 */
package conversations;

import app.binding2.BaseActivity;

import android.content.res.Resources;
import android.view.Menu;

import collections.CollectionUtils;

import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyRecyclerView;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import helpers.BackgroundExecutor;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.List;

import dialogs.ConfirmationDialog;

import androidx.recyclerview.widget.AsyncListDiffer;

import app.executor.ListUpdateTask;

import kotlin.jvm.internal.Intrinsics;

public final class BlockedConversationsAdapter extends ConversationsAdapter {

    public BlockedConversationsAdapter(BaseActivity activity, MyRecyclerView recyclerView, Function0 onRefresh, Function1 itemClick) {
        super(activity, recyclerView, onRefresh, itemClick);
    }

    @Override
    public final int getActionMenuResId() {
        return R.menu.block_conversations;
    }

    @Override
    public final void onPrepareActionMode(Menu menu) {
        // Nothing in the menu is hidden or changed; the check only rejects a null menu.
        Intrinsics.checkNotNullParameter(menu, "menu");
    }

    @Override
    public final void onActionItemClicked(int id) {
        AbstractCollection selected = selectedHashes;
        // With nothing selected, every action is ignored, select-all included.
        if (!selected.isEmpty()) {
            if (id == R.id.cab_delete) {
                int size = selected.size();
                Object[] args = {size};
                Resources res = resources;
                // Example: with three rows selected, the plural form for 3 is picked and formatted
                // with 3, and that text fills the placeholder of the confirmation string below.
                String quantityString = res.getQuantityString(R.plurals.delete_conversations, size, args);
                Intrinsics.checkNotNullExpressionValue(quantityString, "getQuantityString(...)");
                String confirmation = res.getString(R.string.deletion_confirmation);
                Intrinsics.checkNotNullExpressionValue(confirmation, "getString(...)");
                String message = String.format(confirmation, quantityString);
                // The dialog's callback is ConversationActionTask in mode 0, which schedules the
                // actual deletion (mode 2) on a background thread.
                new ConfirmationDialog(activity, message, 0, 0, 0, new ConversationActionTask(this, 0), 124);
            } else if (id == R.id.cab_unblock) {
                if (!selected.isEmpty()) {
                    // Mode 1 unblocks the selected conversations and then removes them from this
                    // list.
                    BackgroundExecutor.execute(new ConversationActionTask(this, 1));
                }
            } else if (id == R.id.cab_select_all) {
                selectAll();
            }
        }
    }

    /**
     * Copies the current list, removes the given items from the copy (matched by equals, as
     * removeAll does) and posts the result to the UI thread as a ListUpdateTask. If copying or
     * removal throws, the unchanged copy is posted instead.
     */
    public final void removeItems(ArrayList items) {
        AsyncListDiffer listDiffer = this.differ;
        ArrayList newList;
        try {
            List currentList = listDiffer.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            newList = CollectionUtils.toArrayList(currentList);
            newList.removeAll(items);
        } catch (Exception e) {
            List currentList = listDiffer.getCurrentList();
            Intrinsics.checkNotNullExpressionValue(currentList, "getCurrentList(...)");
            newList = CollectionUtils.toArrayList(currentList);
        }

        ListUpdateTask listUpdateTask = new ListUpdateTask(newList, 16, this);
        activity.runOnUiThread(listUpdateTask);
    }
}
