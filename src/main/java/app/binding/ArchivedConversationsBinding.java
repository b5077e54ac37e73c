/*
 * Stores the archived conversations screen's views in final fields that the constructor sets once
 * from its arguments, so callers reach each view as a typed field.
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
 * Holds the views of the archived conversations screen (activity_archived_conversations).
 */
public final class ArchivedConversationsBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final CoordinatorLayout contentContainer;
    public final MaterialToolbar archiveToolbar;
    public final RecyclerViewFastScroller conversationsFastscroller;
    public final MyRecyclerView conversationsList;
    public final MyTextViewMedium noConversationsPlaceholder;

    /**
     * rootLayout and contentContainer are both CoordinatorLayout, so passing them in swapped order
     * still compiles; getRoot would then return the inner layout.
     */
    public ArchivedConversationsBinding(CoordinatorLayout rootLayout, CoordinatorLayout contentContainer,
            MaterialToolbar archiveToolbar, RecyclerViewFastScroller conversationsFastscroller,
            MyRecyclerView conversationsList, MyTextViewMedium noConversationsPlaceholder) {
        this.rootLayout = rootLayout;
        this.contentContainer = contentContainer;
        this.archiveToolbar = archiveToolbar;
        this.conversationsFastscroller = conversationsFastscroller;
        this.conversationsList = conversationsList;
        this.noConversationsPlaceholder = noConversationsPlaceholder;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
