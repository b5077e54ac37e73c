package conversation;

import com.dalvilor.chat.views.MyRecyclerView;

/**
 * Pairs a recycler view with its list view model.
 */
public final class RecyclerHolder {
    /**
     * Holds a recycler view with the view model that drives its list.
     */
    public final MainConversationsAdapter adapter;

    public final MyRecyclerView recyclerView;

    public RecyclerHolder(MyRecyclerView recyclerView, MainConversationsAdapter adapter) {
        this.recyclerView = recyclerView;
        this.adapter = adapter;
    }
}
