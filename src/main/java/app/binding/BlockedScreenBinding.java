/*
 * Stores the blocking menu screen's nine views: a title, three buttons, a scroll container,
 * subtitle and body texts, and two CoordinatorLayouts. Each field is final and set once by the
 * constructor, so the binding cannot be repointed later.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.dalvilor.chat.views.text.MyTextViewMedium;

/**
 * Holds the views of the blocking menu screen (activity_blocked_screen): back, blocked messages and blocked numbers.
 */
public final class BlockedScreenBinding implements ViewBinding {
    public final CoordinatorLayout rootLayout;
    public final TextView titleText;
    public final ImageView primaryButton;
    public final LinearLayout secondaryButton;
    public final LinearLayout tertiaryButton;
    public final CoordinatorLayout contentRoot;
    public final NestedScrollView scrollContainer;
    public final MyTextViewMedium subtitleText;
    public final MyTextViewMedium bodyText;

    /**
     * Three parameter pairs share a type: rootLayout and contentRoot, secondaryButton and
     * tertiaryButton, and subtitleText and bodyText. Any of these passed in swapped order
     * compiles, and a listener set through one button field then lands on the other view.
     */
    public BlockedScreenBinding(CoordinatorLayout rootLayout, TextView titleText, ImageView primaryButton,
            LinearLayout secondaryButton, LinearLayout tertiaryButton, CoordinatorLayout contentRoot,
            NestedScrollView scrollContainer, MyTextViewMedium subtitleText, MyTextViewMedium bodyText) {
        this.rootLayout = rootLayout;
        this.titleText = titleText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.contentRoot = contentRoot;
        this.scrollContainer = scrollContainer;
        this.subtitleText = subtitleText;
        this.bodyText = bodyText;
    }

    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
