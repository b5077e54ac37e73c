/*
 * Reacts to scrolling of the chat thread list. On each scroll event it shows the scroll-to-bottom
 * button unless one of the last two items is visible. Whenever the first item is visible, it asks
 * the activity for older messages.
 */
package listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.activities.ChatActivity;

import ui.ViewVisibility;

/** The thread list's scrolling (type 2): the scroll-to-bottom button shows away from the newest message, the top loads older ones. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final ChatActivity activity;
    public final int type;

    public ScrollListener(ChatActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public void onScrolled(RecyclerView list, int dx, int dy) {
        LinearLayoutManager manager = (LinearLayoutManager) list.getLayoutManager();
        // last is the index of the newest item; an empty list gives -1.
        int last = list.getAdapter().getItemCount() - 1;
        // With 50 items, last is 49. The button shows while the last visible position is 47 or
        // lower and hides at 48 or 49.
        ViewVisibility.setVisible(activity.getBinding().fabButton, manager.findLastVisibleItemPosition() < last - 1);
        // This runs on every scroll event while position 0 is visible, so loadOlderMessages can be
        // called many times in a row.
        if (manager.findFirstVisibleItemPosition() == 0) {
            activity.loadOlderMessages();
        }
    }
}
