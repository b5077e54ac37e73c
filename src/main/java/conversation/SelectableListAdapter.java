/*
 * Base for lists whose rows come from an AsyncListDiffer and can be multi-selected. Selection is
 * stored as item hashes, not positions, so subclasses supply the mapping between positions and
 * hashes and say which rows are selectable. A tap goes to itemClick until the first selection
 * starts a support action mode; from then on taps toggle rows, the title counts selected over
 * selectable rows, and ending the mode clears the selection.
 */
package conversation;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.view.ActionMode;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BaseActivity;
import com.dalvilor.chat.views.MyRecyclerView;

import java.util.LinkedHashSet;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** Base list adapter: rows from an AsyncListDiffer, selection kept by item hash, an action mode while something is selected. */
public abstract class SelectableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final BaseActivity activity;
    public final MyRecyclerView recyclerView;
    public final AsyncListDiffer differ;
    public final Function1 itemClick;
    public final Function0 onRefresh;
    public final LayoutInflater inflater;
    public final Resources resources;
    /**
     * Insertion-ordered hashes of the selected items; updateActionMode finishes the mode when this
     * empties, and onDestroyActionMode clears it.
     */
    public final LinkedHashSet<Integer> selectedHashes = new LinkedHashSet<>();
    /**
     * Null while no action mode is shown; onItemClicked uses it to choose between opening and
     * toggling.
     */
    public ActionMode actionMode;

    public SelectableListAdapter(BaseActivity activity, MyRecyclerView recyclerView, DiffUtil.ItemCallback diffCallback, Function1 itemClick, Function0 onRefresh) {
        this.activity = activity;
        this.recyclerView = recyclerView;
        // The differ is given this adapter, so after diffing each submitted list off the main
        // thread it posts the row changes to it.
        this.differ = new AsyncListDiffer(this, diffCallback);
        this.itemClick = itemClick;
        this.onRefresh = onRefresh;
        this.inflater = activity.getLayoutInflater();
        this.resources = activity.getResources();
    }

    public abstract int getActionMenuResId();

    public abstract void onPrepareActionMode(Menu menu);

    public abstract void onActionItemClicked(int id);

    public abstract boolean isSelectable(int position);

    public abstract int findPositionByHash(int hash);

    public abstract Integer getHashAt(int position);

    public abstract int getSelectableItemCount();

    public abstract void onSelectionStart();

    public abstract void onSelectionEnd();

    public final Object getItem(int position) {
        return differ.getCurrentList().get(position);
    }

    @Override
    public int getItemCount() {
        // Counts the differ's current list, which may lag a just-submitted list until its diff
        // finishes.
        return differ.getCurrentList().size();
    }

    public final void submitList(List list) {
        differ.submitList(list);
    }

    /** A tap opens the item, or toggles it while the action mode is on. */
    public final void onItemClicked(Object item, int position) {
        if (actionMode != null) {
            toggleSelection(position);
        } else {
            itemClick.invoke(item);
        }
    }

    /** Selects or unselects a row; the first selection starts the action mode, the last one ends it. */
    public final void toggleSelection(int position) {
        Integer hash = getHashAt(position);
        // Rows without a hash, or not selectable, are ignored and leave the action mode as it is.
        if (hash == null || !isSelectable(position)) {
            return;
        }
        // remove returning false means the hash was not selected, so it is added; one call thus
        // flips the row's state.
        if (!selectedHashes.remove(hash)) {
            selectedHashes.add(hash);
        }
        notifyItemChanged(position);
        updateActionMode();
    }

    public final void selectAll() {
        for (int position = 0; position < getItemCount(); position++) {
            Integer hash = getHashAt(position);
            if (hash != null && isSelectable(position)) {
                selectedHashes.add(hash);
            }
        }
        // Every row may have changed its selected look, so all are rebound.
        notifyDataSetChanged();
        updateActionMode();
    }

    public final void finishActionMode() {
        if (actionMode != null) {
            actionMode.finish();
        }
    }

    private void updateActionMode() {
        // No selection left ends the mode; its destroy callback then resets the state.
        if (selectedHashes.isEmpty()) {
            finishActionMode();
            return;
        }
        if (actionMode == null) {
            actionMode = activity.startSupportActionMode(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    mode.getMenuInflater().inflate(getActionMenuResId(), menu);
                    onSelectionStart();
                    return true;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    SelectableListAdapter.this.onPrepareActionMode(menu);
                    return true;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    SelectableListAdapter.this.onActionItemClicked(item.getItemId());
                    return true;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {
                    // Clearing here, rather than in finishActionMode, also covers a mode closed by
                    // the user or the system.
                    actionMode = null;
                    selectedHashes.clear();
                    notifyDataSetChanged();
                    onSelectionEnd();
                }
            });
        }
        if (actionMode != null) {
            // Example: 3 selected of 10 selectable rows sets the title to "3 / 10"; invalidate
            // makes the mode run onPrepareActionMode again so subclasses can adjust the menu.
            actionMode.setTitle(selectedHashes.size() + " / " + getSelectableItemCount());
            actionMode.invalidate();
        }
    }
}
