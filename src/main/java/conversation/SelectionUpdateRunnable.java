package conversation;

import collections.CollectionUtils;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import helpers.BackgroundExecutor;
import model.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Modes 0 and 2 submit and notify; 1 and 3 check the selection; 4 and up restore removed items.
 */
public final class SelectionUpdateRunnable implements Runnable {
    public final int mode;

    public final List items;

    public final MainConversationsAdapter viewModel;

    public SelectionUpdateRunnable(ArrayList arrayList, MainConversationsAdapter MainConversationsAdapter, int i) {
        this.mode = i;
        this.items = arrayList;
        this.viewModel = MainConversationsAdapter;
    }

    @Override
    public final void run() {
        int i = this.mode;
        List list = this.items;
        MainConversationsAdapter MainConversationsAdapter = this.viewModel;
        switch (i) {
            case 0:
                MainConversationsAdapter.submitList(list);
                MainConversationsAdapter.finishActionMode();
                return;
            case 1:
                // A non-empty list is scanned for any selected conversation; an empty one only
                // refreshes and notifies.
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    for (Object item : list) {
                        Conversation conversation = (Conversation) item;
                        if (MainConversationsAdapter.selectedHashes.contains(conversation.hashCode())) {
                            // When a selected item is found, the list is submitted with no notify;
                            // refresh runs only if the list is empty.
                            MainConversationsAdapter.submitList(list);
                            if (list.isEmpty()) {
                                BackgroundExecutor.dispatch();
                                return;
                            }
                            return;
                        }
                    }
                    BackgroundExecutor.dispatch();
                    MainConversationsAdapter.finishActionMode();
                    return;
                }
                BackgroundExecutor.dispatch();
                MainConversationsAdapter.finishActionMode();
                return;
            case 2:
                MainConversationsAdapter.submitList(list);
                MainConversationsAdapter.finishActionMode();
                return;
            case 3:
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    for (Object item : list) {
                        Conversation conversation2 = (Conversation) item;
                        if (MainConversationsAdapter.selectedHashes.contains(conversation2.hashCode())) {
                            MainConversationsAdapter.submitList(list);
                            if (list.isEmpty()) {
                                BackgroundExecutor.dispatch();
                                return;
                            }
                            return;
                        }
                    }
                    BackgroundExecutor.dispatch();
                    MainConversationsAdapter.finishActionMode();
                    return;
                }
                BackgroundExecutor.dispatch();
                MainConversationsAdapter.finishActionMode();
                return;
            case 4: {
                List items = MainConversationsAdapter.differ.getCurrentList();
                ArrayList items2 = CollectionUtils.toArrayList(items);
                // Items are reinserted in reverse so earlier positions stay valid; each pair holds
                // a position and a conversation.
                for (Pair pair2 : (List<Pair>) CollectionsKt.reversed(list)) {
                    items2.add(((Number) pair2.getFirst()).intValue(), (Conversation) pair2.getSecond());
                    // The clear runs inside the loop, but the reversed copy being iterated keeps
                    // its items.
                    list.clear();
                    // Selection is cleared because the restored items shift positions.
                    MainConversationsAdapter.selectedHashes.clear();
                }
                MainConversationsAdapter.submitList(CollectionsKt.toList(items2));
                return;
            }
            default: {
                List items = MainConversationsAdapter.differ.getCurrentList();
                ArrayList items2 = CollectionUtils.toArrayList(items);
                for (Pair pair2 : (List<Pair>) CollectionsKt.reversed(list)) {
                    items2.add(((Number) pair2.getFirst()).intValue(), (Conversation) pair2.getSecond());
                    list.clear();
                    MainConversationsAdapter.selectedHashes.clear();
                }
                MainConversationsAdapter.submitList(CollectionsKt.toList(items2));
                return;
            }
        }
    }

    public SelectionUpdateRunnable(MainConversationsAdapter MainConversationsAdapter, List list, int i) {
        this.mode = i;
        this.viewModel = MainConversationsAdapter;
        this.items = list;
    }
}
