/*
 * Abstract ListAdapter of ThreadItem rows that exposes its selected items and holds an onSelected
 * callback for them, null until assigned.
 */
package conversation;

import java.util.ArrayList;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;
import model.ThreadItem;

/** A list adapter whose selected messages ChatDetailsAction case 2 hands to onSelected. */
public abstract class SelectionAdapter extends ListAdapter<ThreadItem, RecyclerView.ViewHolder> {
    public Function1 onSelected;

    protected SelectionAdapter(DiffUtil.ItemCallback<ThreadItem> diff) {
        super(diff);
    }

    public abstract ArrayList getSelectedItems();
}
