package conversation;

import androidx.recyclerview.widget.DiffUtil;

import model.Conversation;

/**
 * Tells the conversation list's differ which rows are the same thread; kind is the case it was built for.
 */
public final class ConversationDiffCallback extends DiffUtil.ItemCallback {
    public final int kind;

    public ConversationDiffCallback(int kind) {
        this.kind = kind;
    }

    /** Kind 2, conversations: the same row when the thread is the same. */
    @Override
    public final boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Rows match by thread, so a changed snippet or date redraws the row instead of removing
        // and re-inserting it.
        return ((Conversation) oldItem).threadId == ((Conversation) newItem).threadId;
    }

    @Override
    public final boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Contents compare with Conversation.equals, so a row redraws only when equals sees a
        // difference.
        return oldItem.equals(newItem);
    }
}
