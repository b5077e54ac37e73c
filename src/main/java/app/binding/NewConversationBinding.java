/*
 * Stores the new conversation screen's views in final fields. These are the contact list with its
 * letter fast scroller and thumb, the search bar, a suggestions area, back and search images, and
 * two placeholders. Fifteen fields come from fourteen constructor parameters, because searchView
 * takes the mainMenu argument.
 */
package app.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.MyRecyclerView;
import com.dalvilor.chat.views.MySearchMenu;
import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.dalvilor.chat.views.text.MyTextViewSemiBold;
import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

/**
 * Holds the views of the new conversation screen (activity_new_conversation).
 */
public final class NewConversationBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final TextView appNameText;
    public final FastScrollerView contactsLetterFastscroller;
    public final FastScrollerThumbView contactsLetterFastscrollerThumb;
    public final MyRecyclerView contactsList;
    public final ImageView icBack;
    public final MySearchMenu mainMenu;
    /** The same search bar, under the name the click listener uses. */
    public final MySearchMenu searchView;
    public final CoordinatorLayout newConversationCoordinator;
    public final MyTextViewMedium noContactsPlaceholder;
    public final MyTextViewMedium noContactsPlaceholder2;
    public final ImageView search;
    /**
     * The three suggestions views have different types, so the compiler checks their order in the
     * constructor.
     */
    public final LinearLayout suggestionsContainer;
    public final MyTextViewSemiBold suggestionsLabel;
    public final HorizontalScrollView suggestionsScrollview;

    /**
     * After root, the parameters are in the alphabetical order of their names.
     * noContactsPlaceholder and noContactsPlaceholder2 share a type, as do root and
     * newConversationCoordinator, so swapping either pair compiles.
     */
    public NewConversationBinding(CoordinatorLayout root, TextView appNameText,
            FastScrollerView contactsLetterFastscroller, FastScrollerThumbView contactsLetterFastscrollerThumb,
            MyRecyclerView contactsList, ImageView icBack, MySearchMenu mainMenu,
            CoordinatorLayout newConversationCoordinator, MyTextViewMedium noContactsPlaceholder,
            MyTextViewMedium noContactsPlaceholder2, ImageView search, LinearLayout suggestionsContainer,
            MyTextViewSemiBold suggestionsLabel, HorizontalScrollView suggestionsScrollview) {
        this.root = root;
        this.appNameText = appNameText;
        this.contactsLetterFastscroller = contactsLetterFastscroller;
        this.contactsLetterFastscrollerThumb = contactsLetterFastscrollerThumb;
        this.contactsList = contactsList;
        this.icBack = icBack;
        this.mainMenu = mainMenu;
        // searchView has no parameter of its own; it is the very object passed as mainMenu, so a
        // change made through either field shows on the same view.
        this.searchView = mainMenu;
        this.newConversationCoordinator = newConversationCoordinator;
        this.noContactsPlaceholder = noContactsPlaceholder;
        this.noContactsPlaceholder2 = noContactsPlaceholder2;
        this.search = search;
        this.suggestionsContainer = suggestionsContainer;
        this.suggestionsLabel = suggestionsLabel;
        this.suggestionsScrollview = suggestionsScrollview;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
