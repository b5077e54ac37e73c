// Stand-in for RecyclerViewSwipeDecorator (it.xabaras swipe decorator, not served here): the swipe values SwipeActionCallback sets and draws from.
package it.xabaras.android.recyclerview.swipedecorator;

import android.graphics.Canvas;
import android.util.TypedValue;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerViewSwipeDecorator {
    public final Canvas canvas;
    public final RecyclerView recyclerView;
    public final RecyclerView.ViewHolder viewHolder;
    public final float dX;
    public final int actionState;
    // swipe left (negative dX) draws on the right-hand strip, swipe right on the left-hand one
    public int swipeLeftBackgroundColor;
    public int swipeLeftActionIconId;
    public Integer swipeLeftActionIconTint;
    public int swipeRightBackgroundColor;
    public int swipeRightActionIconId;
    public Integer swipeRightActionIconTint;
    public final int iconHorizontalMargin;
    /** top, horizontal, bottom insets of the strip */
    public int[] swipeLeftPadding;
    public int[] swipeRightPadding;

    public RecyclerViewSwipeDecorator(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, int actionState) {
        this.canvas = canvas;
        this.recyclerView = recyclerView;
        this.viewHolder = viewHolder;
        this.dX = dX;
        this.actionState = actionState;
        this.iconHorizontalMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, recyclerView.getContext().getResources().getDisplayMetrics());
    }

    /**
     * Only holds the decorator: no setters and no create(), unlike the real Builder.
     */
    public static class Builder {
        public final RecyclerViewSwipeDecorator decorator;

        public Builder(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, int actionState) {
            decorator = new RecyclerViewSwipeDecorator(canvas, recyclerView, viewHolder, dX, actionState);
        }
    }
}
