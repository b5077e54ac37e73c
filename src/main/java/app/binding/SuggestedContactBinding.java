/*
 * Binds a suggested-contact chip or related small layouts, told apart by the type field. The
 * three-argument constructor and inflate give type 3 with the avatar and the name, while the
 * five-argument constructor takes any type along with a parentLayout. getRoot sends type 1 to a
 * LinearLayout cast and every other type through getRelativeRoot.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvilor.chat.R;
import com.dalvilor.chat.views.text.MyTextViewMedium;

import androidx.viewbinding.ViewBinding;

public final class SuggestedContactBinding implements ViewBinding {
    // Selects which layout variant this binding wraps
    public final int type;
    public final ViewGroup rootView;
    /**
     * parentLayout and suggestedContactName are not final, and each constructor sets only one of
     * them, so the other starts out null.
     */
    public ViewGroup parentLayout;
    public final View avatarView;
    /** The chip's name, set by the three-argument constructor. */
    public TextView suggestedContactName;

    public SuggestedContactBinding(ViewGroup rootView, ViewGroup parentLayout, TextView textView, View avatarView,
            int type) {
        this.type = type;
        this.rootView = rootView;
        this.parentLayout = parentLayout;
        this.avatarView = avatarView;
    }

    /**
     * Every branch casts to RelativeLayout, so every type except 1 must carry a RelativeLayout
     * root.
     */
    public final RelativeLayout getRelativeRoot() {
        ViewGroup rootView = this.rootView;
        switch (this.type) {
            case 0:
                return (RelativeLayout) rootView;
            case 2:
                return (RelativeLayout) rootView;
            default:
                return (RelativeLayout) rootView;
        }
    }

    @Override
    public final View getRoot() {
        switch (type) {
            case 0:
                return getRelativeRoot();
            case 1:
                return (LinearLayout) rootView;
            case 2:
                return getRelativeRoot();
            default:
                return getRelativeRoot();
        }
    }

    /**
     * Sets type 3, which getRoot routes through getRelativeRoot.
     */
    public SuggestedContactBinding(RelativeLayout rootView, ImageView avatarView, MyTextViewMedium nameText) {
        type = 3;
        this.rootView = rootView;
        this.avatarView = avatarView;
        this.suggestedContactName = nameText;
    }

    /** A suggested-contact chip of the new-conversation screen, not yet attached. */
    public static SuggestedContactBinding inflate(LayoutInflater inflater) {
        View root = inflater.inflate(R.layout.item_suggested_contact, null, false);
        // findViewById's generic result is inferred as ImageView and MyTextViewMedium from the
        // constructor's parameters; a child that is not found comes back null and is stored
        // without any check.
        return new SuggestedContactBinding((RelativeLayout) root, root.findViewById(R.id.suggested_contact_image), root.findViewById(R.id.suggested_contact_name));
    }
}
