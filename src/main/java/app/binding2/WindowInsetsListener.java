/*
 * Forwards window insets either to the chat activity or to a Kotlin callback, chosen by type. The
 * target must match the type, or the cast throws.
 */
package app.binding2;

import android.view.View;
import android.view.WindowInsets;

import com.dalvilor.chat.activities.ChatActivity;

import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function1;

public final class WindowInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int type;
    public final Object target;

    public WindowInsetsListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        switch (this.type) {
            case 0: {
                // updateInsets runs before the view applies the insets itself.
                ChatActivity chatActivity = (ChatActivity) this.target;
                chatActivity.updateInsets();
                return view.onApplyWindowInsets(windowInsets);
            }
            default: {
                Function1 callback = (Function1) this.target;
                callback.invoke(WindowInsetsCompat.toWindowInsetsCompat(windowInsets, null));
                // The view's default handling still runs, but its result is dropped and the insets
                // passed in are returned unchanged.
                view.onApplyWindowInsets(windowInsets);
                return windowInsets;
            }
        }
    }
}
