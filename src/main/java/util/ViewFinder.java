package util;

import android.view.View;

import androidx.viewbinding.ViewBindings;

/**
 * Finds a required child of a binding's root: the first descendant with the id, or null.
 */
public final class ViewFinder {
    private ViewFinder() {
    }

    public static View find(View root, int id) {
        return ViewBindings.findChildViewById(root, id);
    }
}
