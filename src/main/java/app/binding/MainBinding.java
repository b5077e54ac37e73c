/*
 * Stores the main screen's views in twenty final fields set once by the constructor. The drawer
 * menu is not flattened in: menuBar is its own MenuBarBinding, so its rows are reached through it,
 * as menuBar.llArchive, and it has its own getRoot. getRoot here returns root, not drawerLayout,
 * although both are DrawerLayout.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.MyRecyclerView;
import com.dalvilor.chat.views.MySearchMenu;
import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.qtalk.recyclerviewfastscroller.RecyclerViewFastScroller;

/**
 * Holds the views of the main screen (activity_main): the conversation list, search and the drawer menu.
 */
public final class MainBinding implements ViewBinding {
    public final DrawerLayout root;
    public final TextView appNameText;
    public final LinearLayout conversationsFab;
    public final RecyclerViewFastScroller conversationsFastscroller;
    public final MyRecyclerView conversationsList;
    public final LinearProgressIndicator conversationsProgressBar;
    public final CoordinatorLayout mainCoordinator;
    public final DrawerLayout drawerLayout;
    public final MySearchMenu mainMenu;
    public final ImageView menu;
    /**
     * A nested binding rather than a view; it has to be built before this one, because the
     * constructor takes it ready-made.
     */
    public final MenuBarBinding menuBar;
    /**
     * The two placeholders share a type and sit side by side in the constructor, so swapping them
     * compiles without a warning.
     */
    public final MyTextViewMedium noConversationsPlaceholder;
    public final MyTextViewMedium noConversationsPlaceholder2;
    public final ImageView search;
    public final RelativeLayout searchHolder;
    public final MyTextViewMedium searchPlaceholder;
    /**
     * Shares its type with conversationsList, so the two arguments can be swapped without a
     * compile error.
     */
    public final MyRecyclerView searchResultsList;
    public final MyTextViewMedium setAsDefaultText;
    public final RelativeLayout setDefaultLayout;
    public final MyTextViewMedium startChatText;

    /**
     * Twenty parameters, in an order that is neither alphabetical nor grouped by type. root and
     * drawerLayout accept each other's views, as do the five MyTextViewMedium slots, so a call
     * must follow this exact order.
     */
    public MainBinding(DrawerLayout root, TextView appNameText, LinearLayout conversationsFab,
            RecyclerViewFastScroller conversationsFastscroller, MyRecyclerView conversationsList,
            LinearProgressIndicator conversationsProgressBar, CoordinatorLayout mainCoordinator,
            DrawerLayout drawerLayout, MySearchMenu mainMenu, ImageView menu, MenuBarBinding menuBar,
            MyTextViewMedium noConversationsPlaceholder, MyTextViewMedium noConversationsPlaceholder2,
            ImageView search, RelativeLayout searchHolder, MyTextViewMedium searchPlaceholder,
            MyRecyclerView searchResultsList, MyTextViewMedium setAsDefaultText, RelativeLayout setDefaultLayout,
            MyTextViewMedium startChatText) {
        this.root = root;
        this.appNameText = appNameText;
        this.conversationsFab = conversationsFab;
        this.conversationsFastscroller = conversationsFastscroller;
        this.conversationsList = conversationsList;
        this.conversationsProgressBar = conversationsProgressBar;
        this.mainCoordinator = mainCoordinator;
        this.drawerLayout = drawerLayout;
        this.mainMenu = mainMenu;
        this.menu = menu;
        this.menuBar = menuBar;
        this.noConversationsPlaceholder = noConversationsPlaceholder;
        this.noConversationsPlaceholder2 = noConversationsPlaceholder2;
        this.search = search;
        this.searchHolder = searchHolder;
        this.searchPlaceholder = searchPlaceholder;
        this.searchResultsList = searchResultsList;
        this.setAsDefaultText = setAsDefaultText;
        this.setDefaultLayout = setDefaultLayout;
        this.startChatText = startChatText;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
