/*
 * Wraps either of two row layouts behind one class, told apart by type: bindFile reads a
 * LinearLayout file row (type 0) and bind reads a RelativeLayout thread row with date and SIM
 * views (type 1). Each factory looks up its required children in order and throws with the
 * resource name of the first one missing. The slots primaryView to extraView hold different
 * widgets for each type, so a caller must check the type before casting them, and getRoot casts
 * the root back by type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvilor.chat.R;
import com.dalvilor.chat.views.text.MyTextViewMedium;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ThreadRowBinding implements ViewBinding {
    // Selects which layout variant this binding wraps
    public final int type;
    public final ViewGroup rootView;
    public final View primaryView;
    public final View secondaryView;
    public final View tertiaryView;
    public final View extraView;

    public ThreadRowBinding(ViewGroup rootView, View primaryView, View secondaryView, View tertiaryView,
            View extraView, int type) {
        this.type = type;
        this.rootView = rootView;
        this.primaryView = primaryView;
        this.secondaryView = secondaryView;
        this.tertiaryView = tertiaryView;
        this.extraView = extraView;
    }

    public static ThreadRowBinding bindFile(View view) {
        // The cast comes before any lookup, so a root of the wrong class throws a
        // ClassCastException before a missing child can be reported.
        LinearLayout layout = (LinearLayout) view;
        // id always names the child being looked up; if the file size and filename are found but
        // the icon is not, id is icon at the throw.
        int id = R.id.file_size;
        AppCompatTextView fileSizeView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.file_size);
        if (fileSizeView != null) {
            id = R.id.filename;
            AppCompatTextView filenameView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.filename);
            if (filenameView != null) {
                id = R.id.icon;
                AppCompatImageView iconView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.icon);
                if (iconView != null) {
                    // The root fills rootView and primaryView; the size, name and icon go to
                    // secondaryView, tertiaryView and extraView.
                    return new ThreadRowBinding(layout, layout, fileSizeView, filenameView, iconView, 0);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ThreadRowBinding bind(View view) {
        int id = R.id.thread_date_time;
        MyTextViewMedium threadDateTime = (MyTextViewMedium) ViewBindings.findChildViewById(view, R.id.thread_date_time);
        if (threadDateTime != null) {
            // The RelativeLayout cast here runs only after the date view has been found.
            RelativeLayout layout = (RelativeLayout) view;
            id = R.id.thread_sim_icon;
            ImageView threadSimIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.thread_sim_icon);
            if (threadSimIcon != null) {
                id = R.id.thread_sim_number;
                TextView threadSimNumber = (TextView) ViewBindings.findChildViewById(view, R.id.thread_sim_number);
                if (threadSimNumber != null) {
                    // The order differs from bindFile: the date is in primaryView, the root in
                    // secondaryView, then the SIM icon and the SIM number.
                    return new ThreadRowBinding(layout, threadDateTime, layout, threadSimIcon, threadSimNumber, 1);
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final View getRoot() {
        int type = this.type;
        ViewGroup rootView = this.rootView;
        // Types 0 and 1 match the two factories; any other value, which only direct constructor
        // use can give, is cast as a FrameLayout.
        switch (type) {
            case 0:
                return (LinearLayout) rootView;
            case 1:
                return (RelativeLayout) rootView;
            default:
                return (FrameLayout) rootView;
        }
    }
}
