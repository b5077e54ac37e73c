/*
 * Stores the blocked numbers screen's views in final fields set once by the constructor. The names
 * and types are the same six as in BlockedMessageBinding.
 */
package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.MyRecyclerView;
import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.google.android.material.appbar.MaterialToolbar;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

/**
 * Holds the views of the blocked numbers screen (activity_blocked_number).
 */
public final class BlockedNumberBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final MaterialToolbar blockToolbar;
    public final RecyclerViewFastScroller conversationsFastscroller;
    public final MyRecyclerView conversationsList;
    public final CoordinatorLayout contentContainer;
    public final MyTextViewMedium noConversationsPlaceholder;

    /**
     * Unlike BlockedMessageBinding, contentContainer comes fifth here, after conversationsList.
     * rootLayout and contentContainer share a type, so swapping them compiles and getRoot then
     * returns the inner layout.
     */
    public BlockedNumberBinding(CoordinatorLayout rootLayout, MaterialToolbar blockToolbar,
            RecyclerViewFastScroller conversationsFastscroller, MyRecyclerView conversationsList,
            CoordinatorLayout contentContainer, MyTextViewMedium noConversationsPlaceholder) {
        this.rootLayout = rootLayout;
        this.blockToolbar = blockToolbar;
        this.conversationsFastscroller = conversationsFastscroller;
        this.conversationsList = conversationsList;
        this.contentContainer = contentContainer;
        this.noConversationsPlaceholder = noConversationsPlaceholder;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
