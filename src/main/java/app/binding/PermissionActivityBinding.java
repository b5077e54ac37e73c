/*
 * Holds a screen's views: three switches with three row layouts, a nested scroll view, a title and
 * two CoordinatorLayouts, of which getRoot returns only rootView. Nothing is looked up; the
 * constructor stores what it receives in positional order.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.dalvilor.chat.views.text.MyTextViewMedium;

import androidx.viewbinding.ViewBinding;

public final class PermissionActivityBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final Switch switchFirst;
    public final Switch switchSecond;
    public final Switch switchThird;
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final CoordinatorLayout secondRoot;
    public final NestedScrollView scrollView;
    public final MyTextViewMedium titleLabel;

    /**
     * The three Switch and three LinearLayout parameters share classes, so swapping two of them
     * still compiles but binds the wrong widget to each field.
     */
    public PermissionActivityBinding(CoordinatorLayout rootView, Switch switchFirst, Switch switchSecond,
            Switch switchThird, LinearLayout rowFirst, LinearLayout rowSecond, LinearLayout rowThird,
            CoordinatorLayout secondRoot, NestedScrollView scrollView, MyTextViewMedium titleLabel) {
        this.rootView = rootView;
        this.switchFirst = switchFirst;
        this.switchSecond = switchSecond;
        this.switchThird = switchThird;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.secondRoot = secondRoot;
        this.scrollView = scrollView;
        this.titleLabel = titleLabel;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
