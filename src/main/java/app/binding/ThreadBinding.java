/*
 * Holds the views of a screen built around a message list: toolbar, a recipient input with back
 * and clear icons, a fast scroller, a bottom bar, a floating button and two nested bindings, the
 * message holder and the info bar. The constructor stores the views it receives and adds two alias
 * fields that point at the same widgets under other names. getRoot returns the outer
 * CoordinatorLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;
import com.dalvilor.chat.views.MyAutoCompleteTextView;
import com.dalvilor.chat.views.MyFloatingActionButton;
import com.dalvilor.chat.views.MyRecyclerView;

import androidx.viewbinding.ViewBinding;

public final class ThreadBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final MyAutoCompleteTextView addContactOrNumber;
    public final ImageView backIcon;
    public final ImageView clearIcon;
    public final View dividerFirst;
    public final View dividerSecond;
    /**
     * messageHolder and infoBar are bindings, not views; their own getRoot gives the view placed
     * inside this layout.
     */
    public final ThreadMessageBinding messageHolder;
    public final MyFloatingActionButton fabButton;
    public final LinearLayout bottomBar;
    /**
     * Through this binding, getMoreInfoButton and getInfoText read the bar's containerView and
     * messageView.
     */
    public final ReplyDisabledBinding infoBar;
    public final RelativeLayout contentPanel;
    public final CoordinatorLayout coordinatorInner;
    public final RecyclerViewFastScroller fastScroller;
    public final MyRecyclerView messagesList;
    public final MaterialToolbar toolbar;
    /** The names the chat classes use: the scroll-to-bottom button and the recipients field. */
    public final MyFloatingActionButton actionButton;
    public final MyAutoCompleteTextView contactsInput;

    public ThreadBinding(CoordinatorLayout root, MyAutoCompleteTextView addContactOrNumber, ImageView backIcon,
            ImageView clearIcon, View dividerFirst, View dividerSecond, ThreadMessageBinding messageHolder,
            MyFloatingActionButton fabButton, LinearLayout bottomBar, ReplyDisabledBinding infoBar,
            RelativeLayout contentPanel, CoordinatorLayout coordinatorInner, RecyclerViewFastScroller fastScroller,
            MyRecyclerView messagesList, MaterialToolbar toolbar) {
        this.root = root;
        this.addContactOrNumber = addContactOrNumber;
        this.backIcon = backIcon;
        this.clearIcon = clearIcon;
        this.dividerFirst = dividerFirst;
        this.dividerSecond = dividerSecond;
        this.messageHolder = messageHolder;
        this.fabButton = fabButton;
        this.bottomBar = bottomBar;
        this.infoBar = infoBar;
        this.contentPanel = contentPanel;
        this.coordinatorInner = coordinatorInner;
        this.fastScroller = fastScroller;
        this.messagesList = messagesList;
        this.toolbar = toolbar;
        // The aliases hold the same objects as fabButton and addContactOrNumber, so any change
        // made under either name affects one widget.
        this.actionButton = fabButton;
        this.contactsInput = addContactOrNumber;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
