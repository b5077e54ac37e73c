package app.binding;

import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.text.MyTextViewMedium;

/**
 * Holds the views of the set-as-default-app screen (activity_set_defult).
 */
public final class SetDefaultActivityBinding implements ViewBinding {
    public final CoordinatorLayout root;
    public final CoordinatorLayout coordinator;
    public final NestedScrollView scrollView;
    public final MyTextViewMedium actionButton;

    public SetDefaultActivityBinding(CoordinatorLayout root, CoordinatorLayout coordinator,
            NestedScrollView scrollView, MyTextViewMedium actionButton) {
        this.root = root;
        this.coordinator = coordinator;
        this.scrollView = scrollView;
        this.actionButton = actionButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
