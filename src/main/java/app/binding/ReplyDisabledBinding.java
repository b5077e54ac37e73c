/*
 * Wraps a scroll-rooted message dialog and, through the type field, other small layouts that share
 * the same three slots: a root, a container and a message view. The inflate factory builds type 0
 * from dialog_message. Two constructors fill the slots and differ only in which view
 * renameConvEditText aliases. getRoot and getScrollRoot cast the stored root back to the class
 * that matches the type, while getMoreInfoButton and getInfoText simply return the container and
 * the message views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvilor.chat.R;
import com.dalvilor.chat.views.text.MyTextViewMedium;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ReplyDisabledBinding implements ViewBinding {
    // Selects which layout variant this binding wraps
    public final int type;
    public final ViewGroup rootView;
    public final View containerView;
    public final View messageView;
    /** The rename dialog's name for containerView (its rename_conv_edit_text). */
    public final View renameConvEditText;

    /**
     * This constructor makes renameConvEditText the same object as containerView.
     */
    public ReplyDisabledBinding(ViewGroup rootView, View containerView, View messageView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.containerView = containerView;
        this.messageView = messageView;
        this.renameConvEditText = containerView;
    }

    /**
     * The layout is inflated with no parent and is not attached, so the caller must add the
     * returned root to a parent or window itself.
     */
    public static ReplyDisabledBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.dialog_message, null, false);
        MyTextViewMedium messageView = (MyTextViewMedium) ViewBindings.findChildViewById(root, R.id.message);
        if (messageView == null) {
            String resourceName = root.getResources().getResourceName(R.id.message);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        ScrollView scrollView = (ScrollView) root;
        // Java chooses the ScrollView constructor below, the more specific overload, so the scroll
        // root fills both rootView and containerView, and renameConvEditText is the message view.
        return new ReplyDisabledBinding(scrollView, messageView, scrollView, 0);
    }

    /**
     * Each branch casts to ScrollView, so only scroll-rooted types may call this.
     */
    public final ScrollView getScrollRoot() {
        ViewGroup rootView = this.rootView;
        switch (this.type) {
            case 0:
                return (ScrollView) rootView;
            case 1:
                return (ScrollView) rootView;
            default:
                return (ScrollView) rootView;
        }
    }

    @Override
    public final View getRoot() {
        ViewGroup rootView = this.rootView;
        // Types 0 to 2 go through getScrollRoot; type 3 has a ConstraintLayout root, and any other
        // value, such as the reply bar's type 4, has a RelativeLayout root.
        switch (this.type) {
            case 0:
                return getScrollRoot();
            case 1:
                return getScrollRoot();
            case 2:
                return getScrollRoot();
            case 3:
                return (ConstraintLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    /**
     * Here renameConvEditText aliases messageView rather than containerView.
     */
    public ReplyDisabledBinding(ScrollView rootView, View messageView, ScrollView containerView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.messageView = messageView;
        this.containerView = containerView;
        this.renameConvEditText = messageView;
    }

    /** The thread's reply bar (type 4): its info button and its text. */
    public final View getMoreInfoButton() {
        return containerView;
    }

    /**
     * The cast requires messageView to be a TextView; any other class throws a ClassCastException.
     */
    public final android.widget.TextView getInfoText() {
        return (android.widget.TextView) messageView;
    }
}
