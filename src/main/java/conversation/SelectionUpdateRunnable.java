/*
 * UI-thread step that updates the main conversation list and its action mode, with mode choosing
 * the update; it is posted by the archive and undo code. Modes 0 and 2 submit items as the new
 * list and finish action mode. Modes 1 and 3 submit items only when at least one item is still
 * selected; otherwise they call BackgroundExecutor.dispatch and finish action mode. Mode 4 and the
 * default branch reinsert (index, conversation) pairs from items into a copy of the current list,
 * clear items and the selection, and submit the result.
 */
package conversation;

import collections.CollectionUtils;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import helpers.BackgroundExecutor;
import model.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class SelectionUpdateRunnable implements Runnable {
    public final int mode;

    public final List items;

    public final MainConversationsAdapter adapter;

    public SelectionUpdateRunnable(ArrayList items, MainConversationsAdapter adapter, int mode) {
        this.mode = mode;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public final void run() {
        List items = this.items;
        MainConversationsAdapter adapter = this.adapter;
        switch (this.mode) {
            case 0:
                adapter.submitList(items);
                adapter.finishActionMode();
                return;
            case 1:
                // Selection is checked by hashCode against selectedHashes. The first match submits
                // items and returns, leaving action mode open.
                if (!(items instanceof Collection) || !items.isEmpty()) {
                    for (Object item : items) {
                        Conversation conversation = (Conversation) item;
                        if (adapter.selectedHashes.contains(conversation.hashCode())) {
                            adapter.submitList(items);
                            if (items.isEmpty()) {
                                BackgroundExecutor.dispatch();
                                return;
                            }
                            return;
                        }
                    }
                    BackgroundExecutor.dispatch();
                    adapter.finishActionMode();
                    return;
                }
                BackgroundExecutor.dispatch();
                adapter.finishActionMode();
                return;
            case 2:
                adapter.submitList(items);
                adapter.finishActionMode();
                return;
            case 3:
                if (!(items instanceof Collection) || !items.isEmpty()) {
                    for (Object item : items) {
                        Conversation conversation = (Conversation) item;
                        if (adapter.selectedHashes.contains(conversation.hashCode())) {
                            adapter.submitList(items);
                            if (items.isEmpty()) {
                                BackgroundExecutor.dispatch();
                                return;
                            }
                            return;
                        }
                    }
                    BackgroundExecutor.dispatch();
                    adapter.finishActionMode();
                    return;
                }
                BackgroundExecutor.dispatch();
                adapter.finishActionMode();
                return;
            // Mode 4 and the default branch are identical. SelectionActionTask posts 4 after
            // unblocking and 5 after unarchiving.
            case 4: {
                List currentItems = adapter.differ.getCurrentList();
                ArrayList newItems = CollectionUtils.toArrayList(currentItems);
                // Kotlin's reversed returns a new list, so clearing items inside the loop does not
                // disturb the walk.
                for (Pair pair : (List<Pair>) CollectionsKt.reversed(items)) {
                    // Each conversation goes back at its stored index. For example, pair (2, X)
                    // over current rows A, B, C gives A, B, X, C. An index past the end throws
                    // IndexOutOfBoundsException.
                    newItems.add(((Number) pair.getFirst()).intValue(), (Conversation) pair.getSecond());
                    // Both items and selectedHashes are cleared on every pass, so both are empty
                    // once the loop ends; the caller's list is emptied too.
                    items.clear();
                    adapter.selectedHashes.clear();
                }
                adapter.submitList(CollectionsKt.toList(newItems));
                return;
            }
            default: {
                List currentItems = adapter.differ.getCurrentList();
                ArrayList newItems = CollectionUtils.toArrayList(currentItems);
                for (Pair pair : (List<Pair>) CollectionsKt.reversed(items)) {
                    newItems.add(((Number) pair.getFirst()).intValue(), (Conversation) pair.getSecond());
                    items.clear();
                    adapter.selectedHashes.clear();
                }
                adapter.submitList(CollectionsKt.toList(newItems));
                return;
            }
        }
    }

    public SelectionUpdateRunnable(MainConversationsAdapter adapter, List items, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.items = items;
    }
}
