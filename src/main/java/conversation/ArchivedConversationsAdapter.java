/*
 * Adapter for archived conversations that wires the contextual action menu. Delete asks for
 * confirmation first, unarchive runs at once, and select all selects every row. The delete and
 * unarchive actions go through ArchiveSelectionAction. That class calls back into
 * updateListWithout, which posts a trimmed copy of the current list on the UI thread through
 * ListUpdateTask.
 */
package conversation;

import android.view.Menu;

import app.binding2.BaseActivity;
import androidx.recyclerview.widget.AsyncListDiffer;
import conversations.ConversationsAdapter;
import collections.CollectionUtils;
import com.dalvilor.chat.R;
import com.dalvilor.chat.views.MyRecyclerView;
import dialogs.ConfirmationDialog;
import helpers.BackgroundExecutor;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.executor.ListUpdateTask;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ArchivedConversationsAdapter extends ConversationsAdapter {

    /**
     * Rows are removed by equals through removeAll. If copying or removing throws, an unfiltered
     * copy of the current list is posted instead, so the list is still refreshed.
     */
    public final void updateListWithout(ArrayList conversations) {
        AsyncListDiffer differ = this.differ;
        ArrayList items;
        try {
            List list = differ.getCurrentList();
            items = CollectionUtils.toArrayList(list);
            items.removeAll(conversations);
        } catch (Exception e) {
            List list = differ.getCurrentList();
            items = CollectionUtils.toArrayList(list);
        }
        this.activity.runOnUiThread(new ListUpdateTask(items, 12, this));
    }

    @Override
    public final int getActionMenuResId() {
        return R.menu.archived_conversations;
    }

    @Override
    public final void onActionItemClicked(int id) {
        AbstractCollection selected = this.selectedHashes;
        // With nothing selected, no menu item does anything, select all included.
        if (selected.isEmpty()) {
            return;
        }
        if (id == R.id.cab_delete) {
            int size = selected.size();
            Object[] quantityArgs = new Object[1];
            quantityArgs[0] = Integer.valueOf(size);
            // With 3 rows selected, the plural form is chosen for 3 and given 3 as its format
            // argument. That phrase then fills the placeholder in the deletion confirmation
            // string.
            String quantityString = this.resources.getQuantityString(R.plurals.delete_conversations, size, quantityArgs);
            Object[] formatArgs = new Object[1];
            formatArgs[0] = quantityString;
            String confirmation = this.resources.getString(R.string.deletion_confirmation);
            String message = String.format(confirmation, Arrays.copyOf(formatArgs, 1));
            // The dialog's callback is ArchiveSelectionAction mode 0, which schedules the mode-2
            // delete.
            new ConfirmationDialog(this.activity, message, 0, 0, 0, new ArchiveSelectionAction(this, 0), 124);
            return;
        }
        if (id == R.id.cab_unarchive) {
            if (selected.isEmpty()){
                return;
            }
            BackgroundExecutor.execute(new ArchiveSelectionAction(this, 1));
            return;
        }
        if (id == R.id.cab_select_all) {
            selectAll();
        }
    }

    @Override
    public final void onPrepareActionMode(Menu menu) {
        // This menu needs no adjustment.
    }

    public ArchivedConversationsAdapter(BaseActivity activity, MyRecyclerView recyclerView, Function0 onRefresh, Function1 itemClick) {
        super(activity, recyclerView, onRefresh, itemClick);
    }
}
