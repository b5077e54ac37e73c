/*
 * Stores the language screen's back image, language RecyclerView, confirm text and two
 * CoordinatorLayouts in final fields set once by the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.text.MyTextViewMedium;

/**
 * Holds the views of the language screen (activity_language).
 */
public final class LanguageBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final ImageView ivBack;
    public final CoordinatorLayout contentRoot;
    public final RecyclerView languageList;
    public final MyTextViewMedium confirmButton;

    /**
     * rootLayout and contentRoot share a type, so swapping them compiles and changes what getRoot
     * returns.
     */
    public LanguageBinding(CoordinatorLayout rootLayout, ImageView ivBack, CoordinatorLayout contentRoot,
            RecyclerView languageList, MyTextViewMedium confirmButton) {
        this.rootLayout = rootLayout;
        this.ivBack = ivBack;
        this.contentRoot = contentRoot;
        this.languageList = languageList;
        this.confirmButton = confirmButton;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
