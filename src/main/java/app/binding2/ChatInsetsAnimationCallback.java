/*
 * Keeps the chat screen in step with window inset animations. While an animation runs, the insets
 * pass through unchanged. When the animation ends, ChatActivity is asked to update its insets.
 */
package app.binding2;

import com.dalvilor.chat.activities.ChatActivity;

import java.util.List;


import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;
import kotlin.jvm.internal.Intrinsics;

public final class ChatInsetsAnimationCallback extends WindowInsetsAnimationCompat.Callback {
    public final ChatActivity chatActivity;

    public ChatInsetsAnimationCallback(ChatActivity chatActivity) {
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets child views still receive these animation
        // callbacks after this one.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
        this.chatActivity = chatActivity;
    }

    @Override // viewcompat.InsetsAnimationCallback
    public final void onEnd(WindowInsetsAnimationCompat animation) {
        this.chatActivity.updateInsets();
    }

    @Override // viewcompat.InsetsAnimationCallback
    public final WindowInsetsCompat onProgress(WindowInsetsCompat insets, List runningAnimations) {
        Intrinsics.checkNotNullParameter(insets, "insets");
        Intrinsics.checkNotNullParameter(runningAnimations, "runningAnimations");
        // Returns the insets untouched, so nothing is consumed and the layout changes only at
        // onEnd.
        return insets;
    }
}
