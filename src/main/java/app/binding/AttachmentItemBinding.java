/*
 * Holds the views of one attachment row: a ConstraintLayout root plus two nested bindings, one for
 * the file row and one for the thumbnail status, which are built elsewhere and passed in already
 * bound.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class AttachmentItemBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ThreadRowBinding fileBinding;
    public final ThumbStatusBinding thumbBinding;

    public AttachmentItemBinding(ConstraintLayout rootView, ThreadRowBinding fileBinding,
            ThumbStatusBinding thumbBinding) {
        this.rootView = rootView;
        this.fileBinding = fileBinding;
        this.thumbBinding = thumbBinding;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
