package conversation;

import collections.CollectionUtils;
import core.Pair2;
import helpers.BackgroundExecutor;
import models.Conversation;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Modes 0 and 2 submit and notify; 1 and 3 check the selection; 4 and up restore removed items.
 */
public final class SelectionUpdateRunnable implements Runnable {
    public final int mode;

    public final List items;

    public final ListViewModel viewModel;

    public SelectionUpdateRunnable(ArrayList arrayList, ListViewModel ListViewModel, int i) {
        this.mode = i;
        this.items = arrayList;
        this.viewModel = ListViewModel;
    }

    @Override
    public final void run() {
        int i = this.mode;
        List list = this.items;
        ListViewModel ListViewModel = this.viewModel;
        switch (i) {
            case 0:
                ListViewModel.submitItems(list);
                ListViewModel.onListChanged();
                return;
            case 1:
                // A non-empty list is scanned for any selected conversation; an empty one only
                // refreshes and notifies.
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    for (Object item : list) {
                        Conversation conversation = (Conversation) item;
                        if (ListViewModel.selectedKeys.contains(conversation.hashCode())) {
                            // When a selected item is found, the list is submitted with no notify;
                            // refresh runs only if the list is empty.
                            ListViewModel.submitItems(list);
                            if (list.isEmpty()) {
                                BackgroundExecutor.refresh();
                                return;
                            }
                            return;
                        }
                    }
                    BackgroundExecutor.refresh();
                    ListViewModel.onListChanged();
                    return;
                }
                BackgroundExecutor.refresh();
                ListViewModel.onListChanged();
                return;
            case 2:
                ListViewModel.submitItems(list);
                ListViewModel.onListChanged();
                return;
            case 3:
                if (!(list instanceof Collection) || !list.isEmpty()) {
                    for (Object item : list) {
                        Conversation conversation2 = (Conversation) item;
                        if (ListViewModel.selectedKeys.contains(conversation2.hashCode())) {
                            ListViewModel.submitItems(list);
                            if (list.isEmpty()) {
                                BackgroundExecutor.refresh();
                                return;
                            }
                            return;
                        }
                    }
                    BackgroundExecutor.refresh();
                    ListViewModel.onListChanged();
                    return;
                }
                BackgroundExecutor.refresh();
                ListViewModel.onListChanged();
                return;
            case 4: {
                List items = ListViewModel.listDiffer.f;
                ArrayList items2 = CollectionUtils.toMutableList(items);
                // Items are reinserted in reverse so earlier positions stay valid; each pair holds
                // a position and a conversation.
                for (Pair2 pair2 : (List<Pair2>) CollectionUtils.reversed(list)) {
                    items2.add(((Number) pair2.first).intValue(), (Conversation) pair2.second);
                    // The clear runs inside the loop, but the reversed copy being iterated keeps
                    // its items.
                    list.clear();
                    // Selection is cleared because the restored items shift positions.
                    ListViewModel.selectedKeys.clear();
                }
                ListViewModel.submitItems(CollectionUtils.toList(items2));
                return;
            }
            default: {
                List items = ListViewModel.listDiffer.f;
                ArrayList items2 = CollectionUtils.toMutableList(items);
                for (Pair2 pair2 : (List<Pair2>) CollectionUtils.reversed(list)) {
                    items2.add(((Number) pair2.first).intValue(), (Conversation) pair2.second);
                    list.clear();
                    ListViewModel.selectedKeys.clear();
                }
                ListViewModel.submitItems(CollectionUtils.toList(items2));
                return;
            }
        }
    }

    public SelectionUpdateRunnable(ListViewModel ListViewModel, List list, int i) {
        this.mode = i;
        this.viewModel = ListViewModel;
        this.items = list;
    }
}
