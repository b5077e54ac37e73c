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
     * Builds a copy of the current list without the given conversations and posts it on the UI
     * thread.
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
    public final void onActionItemClicked(int i) {
        AbstractCollection abstractCollection = this.selectedHashes;
        // Every action needs a selection; with none, clicks are ignored, including select all.
        if (abstractCollection.isEmpty()) {
            return;
        }
        if (i == R.id.cab_delete) {
            int size = abstractCollection.size();
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(size);
            // The count is passed both as the plural quantity and as the format argument, for
            // example "3 conversations".
            String quantityString = this.resources.getQuantityString(R.plurals.delete_conversations, size, objArr);
            Object[] objArr2 = new Object[1];
            objArr2[0] = quantityString;
            String string = this.resources.getString(R.string.deletion_confirmation);
            String format = String.format(string, Arrays.copyOf(objArr2, 1));
            // The dialog only runs the deletion on confirm, through mode 0 of
            // ArchiveSelectionAction.
            new ConfirmationDialog(this.activity, format, 0, 0, 0, new ArchiveSelectionAction(this, 0), 124);
            return;
        }
        if (i == R.id.cab_unarchive) {
            if (abstractCollection.isEmpty()){
                return;
            }
            // Unarchiving runs in the background, then posts the list update itself.
            BackgroundExecutor.execute(new ArchiveSelectionAction(this, 1));
            return;
        }
        if (i == R.id.cab_select_all) {
            selectAll();
        }
    }

    @Override
    public final void onPrepareActionMode(Menu menu) {
        // This menu needs no adjustment.
    }

    public ArchivedConversationsAdapter(BaseActivity qKActivity, MyRecyclerView myRecyclerView, Function0 action, Function1 function1) {
        super(qKActivity, myRecyclerView, action, function1);
    }
}
