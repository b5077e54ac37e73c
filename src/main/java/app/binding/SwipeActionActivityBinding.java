/*
 * Holds the views of a screen with a nested scroll area: name, heading, number and other text
 * labels, three image views, two panels and two CoordinatorLayouts. The constructor only stores
 * what it receives, in positional order, and getRoot hands out rootView. No view is looked up or
 * checked here, so the caller decides which widget lands in each field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.dalvilor.chat.views.text.MyTextViewSemiBold;

import androidx.viewbinding.ViewBinding;

public final class SwipeActionActivityBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final MyTextViewSemiBold nameLabel;
    public final MyTextViewSemiBold headingLabel;
    public final ImageView avatarView;
    public final ImageView iconView;
    public final MyTextViewMedium detailLabel;
    public final MyTextViewMedium subtitleText;
    public final CoordinatorLayout secondRoot;
    public final ImageView thumbView;
    public final MyTextViewMedium subLabel;
    public final MyTextViewMedium titleText;
    public final NestedScrollView scrollContent;
    public final RelativeLayout panelFirst;
    public final RelativeLayout panelSecond;
    public final MyTextViewSemiBold numberLabel;

    /**
     * Several neighbouring parameters share a class, such as nameLabel and headingLabel or
     * avatarView and iconView, so swapping them still compiles but binds the wrong widget to each
     * field.
     */
    public SwipeActionActivityBinding(CoordinatorLayout rootView, MyTextViewSemiBold nameLabel,
            MyTextViewSemiBold headingLabel, ImageView avatarView, ImageView iconView, MyTextViewMedium detailLabel,
            MyTextViewMedium subtitleText, CoordinatorLayout secondRoot, ImageView thumbView,
            MyTextViewMedium subLabel, MyTextViewMedium titleText, NestedScrollView scrollContent,
            RelativeLayout panelFirst, RelativeLayout panelSecond, MyTextViewSemiBold numberLabel) {
        this.rootView = rootView;
        this.nameLabel = nameLabel;
        this.headingLabel = headingLabel;
        this.avatarView = avatarView;
        this.iconView = iconView;
        this.detailLabel = detailLabel;
        this.subtitleText = subtitleText;
        this.secondRoot = secondRoot;
        this.thumbView = thumbView;
        this.subLabel = subLabel;
        this.titleText = titleText;
        this.scrollContent = scrollContent;
        this.panelFirst = panelFirst;
        this.panelSecond = panelSecond;
        this.numberLabel = numberLabel;
    }

    @Override
    public final View getRoot() {
        // Returns rootView, not secondRoot or scrollContent.
        return rootView;
    }
}
