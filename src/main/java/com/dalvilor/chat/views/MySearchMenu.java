package com.dalvilor.chat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SearchView;

/**
 * The search bar of the conversation and contact lists; isSearchOpen tells whether a search is open.
 */
public class MySearchMenu extends SearchView {
    public boolean isSearchOpen;

    public MySearchMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void show() {
        // The flag is set before the view expands, so it is already true when the field opens.
        isSearchOpen = true;
        // Not iconified means the search field is expanded and editable.
        setIconified(false);
    }
}
