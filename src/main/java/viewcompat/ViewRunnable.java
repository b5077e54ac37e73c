package viewcompat;

import android.view.View;

/** A step on a view, chosen by kind: 1 makes it visible (as an animation starts). */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final int kind;

    public ViewRunnable(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    /**
     * kind is never read, so every instance makes the view visible.
     */
    @Override
    public void run() {
        view.setVisibility(View.VISIBLE);
    }
}
