/*
 * Binds small status layouts as a root paired with one required child: a removable attachment
 * (type 1), a loading indicator (type 2) and a success mark (type 3), each built by its own
 * factory. Each factory checks its one child first and throws with that child's resource name if
 * it is missing, then casts the root. getRoot casts the root back by type; type 0, a
 * ShapeableImageView root, has no factory here and can only come from the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvilor.chat.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ThumbStatusBinding implements ViewBinding {
    // Selects which layout variant this binding wraps
    public final int type;
    public final View rootView;
    /**
     * innerView's class depends on the type: the remove button, the progress indicator or the
     * success image.
     */
    public final View innerView;

    public ThumbStatusBinding(View rootView, View innerView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.innerView = innerView;
    }

    public static ThumbStatusBinding bind(View view) {
        AppCompatImageView removeAttachmentButton =
                (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.remove_attachment_button);
        if (removeAttachmentButton == null) {
            String resourceName = view.getResources().getResourceName(R.id.remove_attachment_button);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The root must be a CoordinatorLayout; any other class throws a ClassCastException here,
        // after the child check.
        return new ThumbStatusBinding((CoordinatorLayout) view, removeAttachmentButton, 1);
    }

    public static ThumbStatusBinding bindLoading(View view) {
        CircularProgressIndicator indicator =
                (CircularProgressIndicator) ViewBindings.findChildViewById(view, R.id.thread_loading);
        if (indicator == null) {
            String resourceName = view.getResources().getResourceName(R.id.thread_loading);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The loading variant requires a LinearLayout root.
        return new ThumbStatusBinding((LinearLayout) view, indicator, 2);
    }

    public static ThumbStatusBinding bindSuccess(View view) {
        ImageView successView = (ImageView) ViewBindings.findChildViewById(view, R.id.thread_success);
        if (successView == null) {
            String resourceName = view.getResources().getResourceName(R.id.thread_success);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // The success variant requires a RelativeLayout root, which getRoot's default branch also
        // expects for type 3.
        return new ThumbStatusBinding((RelativeLayout) view, successView, 3);
    }

    @Override
    public final View getRoot() {
        View rootView = this.rootView;
        // Any type above 2 takes the default branch and is cast as a RelativeLayout.
        switch (this.type) {
            case 0:
                return (ShapeableImageView) rootView;
            case 1:
                return (CoordinatorLayout) rootView;
            case 2:
                return (LinearLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }
}
