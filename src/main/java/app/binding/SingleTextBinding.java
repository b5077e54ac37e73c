/*
 * Wraps one MyTextViewMedium that is itself the root; getRoot returns it whatever the type value
 * is.
 */
package app.binding;

import android.view.View;

import com.dalvilor.chat.views.text.MyTextViewMedium;

import androidx.viewbinding.ViewBinding;

public final class SingleTextBinding implements ViewBinding {
    public final int type;
    public final MyTextViewMedium rootView;

    public SingleTextBinding(MyTextViewMedium rootView, MyTextViewMedium textView, int type) {
        this.type = type;
        this.rootView = rootView;
    }

    @Override
    public final View getRoot() {
        int type = this.type;
        return rootView;
    }
}
