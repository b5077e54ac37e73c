/*
 * Holds the views of one settings-style screen: two CoordinatorLayouts, fourteen LinearLayout
 * rows, four switches, an icon, a progress bar, two RelativeLayouts and many text views of three
 * text-view classes. Nothing is looked up here; the single constructor stores exactly the 53 views
 * it receives, in positional order, and getRoot hands out only the outermost layout. Every field
 * is final, so the set of widgets is fixed for the life of the binding, while their contents can
 * still be changed through the views.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Switch;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.dalvilor.chat.views.text.MyTextViewMedium;
import com.dalvilor.chat.views.text.MyTextViewRegular;
import com.dalvilor.chat.views.text.MyTextViewSemiBold;

import androidx.viewbinding.ViewBinding;

public final class MainSettingBinding implements ViewBinding {
    /**
     * rootLayout and scrollRoot have the same class, so only the argument position decides which
     * one getRoot returns.
     */
    public final CoordinatorLayout rootLayout;
    public final MyTextViewMedium actionLabel;
    public final MyTextViewMedium badgeText;
    public final MyTextViewMedium bodyLabel;
    public final MyTextViewRegular bodyHint;
    public final MyTextViewRegular captionLabel;
    public final MyTextViewMedium countText;
    public final MyTextViewMedium dateText;
    public final MyTextViewRegular hintLabel;
    public final MyTextViewMedium emptyHeading;
    public final ImageView iconView;
    public final MyTextViewMedium emptyText;
    /**
     * The fourteen rows carry only ordinal names; their position in the constructor's parameter
     * list is all that ties each field to a widget in the layout.
     */
    public final LinearLayout rowFirst;
    public final LinearLayout rowSecond;
    public final LinearLayout rowThird;
    public final LinearLayout rowFourth;
    public final LinearLayout rowFifth;
    public final LinearLayout rowSixth;
    public final LinearLayout rowSeventh;
    public final LinearLayout rowEighth;
    public final LinearLayout rowNinth;
    public final LinearLayout rowTenth;
    public final LinearLayout rowEleventh;
    public final LinearLayout rowTwelfth;
    public final LinearLayout rowThirteenth;
    public final LinearLayout rowFourteenth;
    /**
     * A second CoordinatorLayout nested under the root; it is not what getRoot returns.
     */
    public final CoordinatorLayout scrollRoot;
    public final RelativeLayout contentLayout;
    public final MyTextViewRegular summaryView;
    public final MyTextViewMedium headerLabel;
    public final MyTextViewMedium subtitleView;
    public final MyTextViewRegular footnote;
    public final MyTextViewMedium titleView;
    public final ProgressBar progressView;
    public final RelativeLayout emptyLayout;
    public final MyTextViewMedium primaryLabel;
    public final MyTextViewRegular noticeSubtext;
    public final MyTextViewRegular noticeText;
    public final MyTextViewSemiBold strongTitle;
    public final MyTextViewRegular emptySubtext;
    public final MyTextViewMedium secondaryLabel;
    public final MyTextViewRegular linkLabel;
    public final MyTextViewMedium extraLabel;
    /**
     * The four toggles share the Switch class, so their order, like that of the rows, rests only
     * on argument position.
     */
    public final Switch toggleFirst;
    public final Switch toggleSecond;
    public final Switch toggleThird;
    public final Switch toggleFourth;
    public final MyTextViewMedium footerLabel;
    public final MyTextViewRegular noticeTitle;
    public final MyTextViewSemiBold strongSubtitle;
    public final MyTextViewSemiBold emptyTitle;
    public final MyTextViewMedium bottomLabel;
    public final MyTextViewMedium endLabel;

    /**
     * All 53 parameters are positional and many neighbours share a class, for example actionLabel,
     * badgeText and bodyLabel are all MyTextViewMedium, so swapping two of them still compiles but
     * binds each field to the wrong widget. A change to this list must match every call site.
     */
    public MainSettingBinding(CoordinatorLayout rootLayout, MyTextViewMedium actionLabel, MyTextViewMedium badgeText,
            MyTextViewMedium bodyLabel, MyTextViewRegular bodyHint, MyTextViewRegular captionLabel,
            MyTextViewMedium countText, MyTextViewMedium dateText, MyTextViewRegular hintLabel,
            MyTextViewMedium emptyHeading, ImageView iconView, MyTextViewMedium emptyText, LinearLayout rowFirst,
            LinearLayout rowSecond, LinearLayout rowThird, LinearLayout rowFourth, LinearLayout rowFifth,
            LinearLayout rowSixth, LinearLayout rowSeventh, LinearLayout rowEighth, LinearLayout rowNinth,
            LinearLayout rowTenth, LinearLayout rowEleventh, LinearLayout rowTwelfth, LinearLayout rowThirteenth,
            LinearLayout rowFourteenth, CoordinatorLayout scrollRoot, RelativeLayout contentLayout,
            MyTextViewRegular summaryView, MyTextViewMedium headerLabel, MyTextViewMedium subtitleView,
            MyTextViewRegular footnote, MyTextViewMedium titleView, ProgressBar progressView,
            RelativeLayout emptyLayout, MyTextViewMedium primaryLabel, MyTextViewRegular noticeSubtext,
            MyTextViewRegular noticeText, MyTextViewSemiBold strongTitle, MyTextViewRegular emptySubtext,
            MyTextViewMedium secondaryLabel, MyTextViewRegular linkLabel, MyTextViewMedium extraLabel,
            Switch toggleFirst, Switch toggleSecond, Switch toggleThird, Switch toggleFourth,
            MyTextViewMedium footerLabel, MyTextViewRegular noticeTitle, MyTextViewSemiBold strongSubtitle,
            MyTextViewSemiBold emptyTitle, MyTextViewMedium bottomLabel, MyTextViewMedium endLabel) {
        // The constructor makes no null checks; a null argument is stored as it is and fails only
        // when that field is first used.
        this.rootLayout = rootLayout;
        this.actionLabel = actionLabel;
        this.badgeText = badgeText;
        this.bodyLabel = bodyLabel;
        this.bodyHint = bodyHint;
        this.captionLabel = captionLabel;
        this.countText = countText;
        this.dateText = dateText;
        this.hintLabel = hintLabel;
        this.emptyHeading = emptyHeading;
        this.iconView = iconView;
        this.emptyText = emptyText;
        this.rowFirst = rowFirst;
        this.rowSecond = rowSecond;
        this.rowThird = rowThird;
        this.rowFourth = rowFourth;
        this.rowFifth = rowFifth;
        this.rowSixth = rowSixth;
        this.rowSeventh = rowSeventh;
        this.rowEighth = rowEighth;
        this.rowNinth = rowNinth;
        this.rowTenth = rowTenth;
        this.rowEleventh = rowEleventh;
        this.rowTwelfth = rowTwelfth;
        this.rowThirteenth = rowThirteenth;
        this.rowFourteenth = rowFourteenth;
        this.scrollRoot = scrollRoot;
        this.contentLayout = contentLayout;
        this.summaryView = summaryView;
        this.headerLabel = headerLabel;
        this.subtitleView = subtitleView;
        this.footnote = footnote;
        this.titleView = titleView;
        this.progressView = progressView;
        this.emptyLayout = emptyLayout;
        this.primaryLabel = primaryLabel;
        this.noticeSubtext = noticeSubtext;
        this.noticeText = noticeText;
        this.strongTitle = strongTitle;
        this.emptySubtext = emptySubtext;
        this.secondaryLabel = secondaryLabel;
        this.linkLabel = linkLabel;
        this.extraLabel = extraLabel;
        this.toggleFirst = toggleFirst;
        this.toggleSecond = toggleSecond;
        this.toggleThird = toggleThird;
        this.toggleFourth = toggleFourth;
        this.footerLabel = footerLabel;
        this.noticeTitle = noticeTitle;
        this.strongSubtitle = strongSubtitle;
        this.emptyTitle = emptyTitle;
        this.bottomLabel = bottomLabel;
        this.endLabel = endLabel;
    }

    /**
     * Returns rootLayout, not scrollRoot; code that attaches this screen relies on the outermost
     * layout.
     */
    @Override
    public final View getRoot() {
        return rootLayout;
    }
}
