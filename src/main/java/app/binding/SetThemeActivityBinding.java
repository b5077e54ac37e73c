package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.text.MyTextViewMedium;

/**
 * Holds the views of the theme colour screen (activity_set_theme).
 */
public final class SetThemeActivityBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final ImageView backButton;
    public final CoordinatorLayout coordinator;
    public final MyTextViewMedium confirmButton;
    public final NestedScrollView scrollView;
    public final RecyclerView themeList;

    public SetThemeActivityBinding(CoordinatorLayout root, ImageView backButton, CoordinatorLayout coordinator,
            MyTextViewMedium confirmButton, NestedScrollView scrollView, RecyclerView themeList) {
        this.root = root;
        this.backButton = backButton;
        this.coordinator = coordinator;
        this.confirmButton = confirmButton;
        this.scrollView = scrollView;
        this.themeList = themeList;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
