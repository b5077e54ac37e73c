/*
 * Stores the conversation details screen's views in final fields that the constructor sets once.
 * These are the toolbar, the name text with its heading, a members heading, the participants list
 * and two CoordinatorLayouts.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.MyRecyclerView;
import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.google.android.material.appbar.MaterialToolbar;

/**
 * Holds the views of the conversation details screen (activity_conversation_details).
 */
public final class ConversationDetailsBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout detailsCoordinator;
    public final MaterialToolbar conversationDetailsToolbar;
    public final MyTextViewMedium conversationName;
    public final TextView conversationNameHeading;
    public final TextView membersHeading;
    public final MyRecyclerView participantsRecyclerview;

    /**
     * root and detailsCoordinator are both CoordinatorLayout, and conversationNameHeading and
     * membersHeading are both TextView. Either pair passed swapped still compiles; a root swap
     * makes getRoot return the inner layout.
     */
    public ConversationDetailsBinding(CoordinatorLayout root, CoordinatorLayout detailsCoordinator,
            MaterialToolbar conversationDetailsToolbar, MyTextViewMedium conversationName,
            TextView conversationNameHeading, TextView membersHeading, MyRecyclerView participantsRecyclerview) {
        this.root = root;
        this.detailsCoordinator = detailsCoordinator;
        this.conversationDetailsToolbar = conversationDetailsToolbar;
        this.conversationName = conversationName;
        this.conversationNameHeading = conversationNameHeading;
        this.membersHeading = membersHeading;
        this.participantsRecyclerview = participantsRecyclerview;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
