package com.dalvilor.chat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The app's list view; it keeps the listener that selects the items a drag passes over.
 */
public class MyRecyclerView extends RecyclerView {
    /**
     * This stays null until setupDragListener is called.
     */
    public DragListener dragListener;

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This replaces any listener set before.
     */
    public final void setupDragListener(DragListener dragListener) {
        this.dragListener = dragListener;
    }

    public interface DragListener {
        void selectItem(int position);
    }
}
