/*
 * On each animation frame, casts target to BaseActivity and the animated value to Integer, then
 * applies that single colour to the window's status bar and to the toolbar field. The animator
 * must therefore produce Integer ARGB values; anything else makes the cast throw.
 */
package animators;

import android.animation.ValueAnimator;

import app.binding2.BaseActivity;

/** Merged animator listener: 4 paints a BaseActivity's status bar and toolbar with the animated colour. */
public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    public final Object target;
    public final int type;

    public AnimatorUpdateHandler(Object target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        BaseActivity activity = (BaseActivity) this.target;
        int color = (Integer) animation.getAnimatedValue();
        activity.getWindow().setStatusBarColor(color);
        activity.toolbar.setBackgroundColor(color);
    }
}
