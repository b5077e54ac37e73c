package conversation;

import androidx.recyclerview.widget.DiffUtil;

import model.Conversation;

/**
 * Holds a view type value.
 */
public final class ItemType extends DiffUtil.ItemCallback {
    public final int viewType;

    /**
     * Stores the view type value as given.
     */
    public ItemType(int viewType) {
        this.viewType = viewType;
    }

    /** Kind 2, conversations: the same row when the thread is the same. */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        return ((Conversation) oldItem).threadId == ((Conversation) newItem).threadId;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
