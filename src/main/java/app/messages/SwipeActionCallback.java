/*
 * Drives swipe gestures on the conversation list through ItemTouchHelper. onSwiped reads the left
 * or right action from ActivityUtils.getConfig and passes the row position to the adapter held by
 * adapterHost. onChildDraw paints a primary-coloured strip and a white icon in the gap the row
 * leaves. On the first active frame it saves the row's elevation in a view tag and lifts the row
 * above its siblings, then moves the row by dX and dY. clearView restores that elevation, clears
 * the tag and zeroes the translation, so each gesture starts from the row's resting state.
 */
package app.messages;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvilor.chat.R;

import androidx.appcompat.app.AppCompatActivity;

import androidx.core.view.ViewCompat;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;

import utils.ActivityUtils;

import conversation.MainConversationsAdapter;
import conversation.SelectableViewHolder;
import conversation.RecyclerHolder;

import it.xabaras.android.recyclerview.swipedecorator.RecyclerViewSwipeDecorator;

public final class SwipeActionCallback extends ItemTouchHelper.Callback {

    public final AppCompatActivity activity;
    /**
     * Supplies both the RecyclerView, whose current adapter clearView notifies, and the
     * MainConversationsAdapter that onSwiped calls directly.
     */
    public final RecyclerHolder adapterHost;
    public final boolean swipeEnabled;
    /**
     * Direction bits offered for swiping; getMovementFlags ignores them and reports no swipe
     * directions when swipeEnabled is false.
     */
    public final int swipeFlags;

    public SwipeActionCallback(AppCompatActivity activity, RecyclerHolder adapterHost, boolean swipeEnabled, int swipeFlags) {
        this.activity = activity;
        this.adapterHost = adapterHost;
        this.swipeEnabled = swipeEnabled;
        this.swipeFlags = swipeFlags;
    }

    /**
     * Undoes what onChildDraw() sets up. The Float saved under the previous-elevation tag goes back through
     * ViewCompat.setElevation. The tag is then cleared so the next touch saves a fresh value, and the translation
     * returns to zero.
     */
    @Override
    public final void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        View view = viewHolder.itemView;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            ViewCompat.setElevation(view, ((Number) tag).floatValue());
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        // Only SelectableViewHolder holders pass their adapter position to notifyItemChanged(). Other
        // holder types and a null adapter skip this step.
        SelectableViewHolder holder = viewHolder instanceof SelectableViewHolder ? (SelectableViewHolder) viewHolder : null;
        if (holder != null) {
            RecyclerView.Adapter baseRecyclerAdapter = adapterHost.recyclerView.getAdapter();
            if (baseRecyclerAdapter != null) {
                baseRecyclerAdapter.notifyItemChanged(holder.getAdapterPosition());
            }
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // up/down dragging is always allowed, swiping only when enabled
        int swipeDirs = swipeEnabled ? swipeFlags : 0;
        // Packs the flags as ItemTouchHelper expects: bits 0-7 for the idle state hold swipe and
        // drag directions together, bits 8-15 the swipe directions, and 196608 (3 << 16) puts
        // UP|DOWN in the drag byte. E.g. swipeFlags LEFT|RIGHT = 12 gives 3072 | 15 | 196608 =
        // 199695; with swiping disabled it gives 3 | 196608 = 196611.
        return (swipeDirs << 8) | (swipeDirs | 3) | 196608;
    }

    @Override
    public final boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
        // Returning false tells ItemTouchHelper that no drag reached a new position, so rows are
        // not reordered here.
        return false;
    }

    /** Runs the action chosen in settings for the swiped side; with none the row goes back. */
    @Override
    public final void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        // Any direction other than LEFT takes the right-hand action, and settings are read per
        // swipe, so a changed action applies to the next gesture.
        int action = direction == ItemTouchHelper.LEFT ? ActivityUtils.getConfig(activity).getLeftAction() : ActivityUtils.getConfig(activity).getRightAction();
        MainConversationsAdapter adapter = adapterHost.adapter;
        int position = viewHolder.getAdapterPosition();
        // Codes 1 to 3 go to archive, delete and call on the adapter with the swiped position; 0
        // or any unknown code only rebinds the row with notifyItemChanged.
        switch (action) {
            case 1:
                adapter.archive(position);
                break;
            case 2:
                adapter.delete(position);
                break;
            case 3:
                adapter.call(position);
                break;
            default:
                adapter.notifyItemChanged(position);
        }
    }

    @Override
    public final void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        int leftAction = ActivityUtils.getConfig(activity).getLeftAction();
        int rightAction = ActivityUtils.getConfig(activity).getRightAction();
        TypedValue typedValue = new TypedValue();
        // With resolveRefs true, attribute references are followed, so typedValue.data ends up
        // holding the colour value used for both strips.
        activity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int primaryColor = typedValue.data;
        // Only the Builder's decorator is used; its fields are assigned directly below and read
        // back by the drawing code in the try block.
        RecyclerViewSwipeDecorator.Builder decoratorBuilder = new RecyclerViewSwipeDecorator.Builder(canvas, recyclerView, viewHolder, dX, actionState);
        RecyclerViewSwipeDecorator decorator = decoratorBuilder.decorator;
        // swipeLeft* serve a negative dX (the right-hand strip), and swipeRight* a positive dX. A
        // colour or icon id of 0 skips drawing that part.
        decorator.swipeLeftBackgroundColor = primaryColor;
        decorator.swipeRightBackgroundColor = primaryColor;
        decorator.swipeLeftActionIconId = ActivityUtils.getSwipeActionIcon(leftAction);
        decorator.swipeRightActionIconId = ActivityUtils.getSwipeActionIcon(rightAction);
        // Index 0 is the top padding, 1 the inner horizontal inset and 2 the bottom padding, as
        // the bounds below use them. 40dp is converted to pixels and truncated, e.g. 80 px at
        // density 2.0, while the 0dp entries stay 0.
        decorator.swipeLeftPadding = new int[]{(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, decorator.recyclerView.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, decorator.recyclerView.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, decorator.recyclerView.getContext().getResources().getDisplayMetrics())};
        decorator.swipeRightPadding = new int[]{(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, decorator.recyclerView.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, decorator.recyclerView.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, decorator.recyclerView.getContext().getResources().getDisplayMetrics())};
        decorator.swipeRightActionIconTint = Color.parseColor("#FFFFFF");
        decorator.swipeLeftActionIconTint = Color.parseColor("#FFFFFF");
        // Any exception while drawing is logged under the decorator's class name, and the frame
        // still goes on to the elevation and translation steps below.
        try {
            // background and icon are drawn only while swiping
            if (decorator.actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
                float swipeDx = decorator.dX;
                View parentView = decorator.recyclerView;
                int iconMargin = decorator.iconHorizontalMargin;
                Canvas decoratorCanvas = decorator.canvas;
                RecyclerView.ViewHolder swipedHolder = decorator.viewHolder;
                if (swipeDx > 0.0F) {
                    View itemView = swipedHolder.itemView;
                    int swipeWidth = (int) swipeDx;
                    // Clips to the exposed strip from the row's left edge, e.g. left 0 and dX
                    // 120.7 give x 0 to 120, so the background and icon stay inside the gap.
                    decoratorCanvas.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + swipeWidth, itemView.getBottom());
                    if (decorator.swipeRightBackgroundColor != 0) {
                        ColorDrawable background = new ColorDrawable(decorator.swipeRightBackgroundColor);
                        // The background starts swipeRightPadding[1] pixels in from the left edge,
                        // e.g. with 80 px padding and dX 200 it fills x 80 to 200 of a row at left
                        // 0.
                        background.setBounds(itemView.getLeft() + decorator.swipeRightPadding[1], itemView.getTop() + decorator.swipeRightPadding[0], itemView.getLeft() + swipeWidth, itemView.getBottom() - decorator.swipeRightPadding[2]);
                        background.draw(decoratorCanvas);
                    }
                    // The icon appears only once the strip is wider than iconHorizontalMargin pixels.
                    if (decorator.swipeRightActionIconId != 0 && swipeDx > iconMargin) {
                        Drawable icon = ContextCompat.getDrawable(parentView.getContext(), decorator.swipeRightActionIconId);
                        if (icon != null) {
                            int itemTop = itemView.getTop();
                            // Centres a 74 px icon vertically, e.g. top 100 and bottom 260 give
                            // 160 / 2 - 37 + 100 = 143, so the icon spans 143 to 217.
                            int iconTop = (itemView.getBottom() - itemView.getTop()) / 2 - 37 + itemTop;
                            // Places the icon after both the margin and the padding, e.g. left 0,
                            // margin 16 and padding 80 give x 96 to 170.
                            int iconLeft = itemView.getLeft() + iconMargin + decorator.swipeRightPadding[1];
                            icon.setBounds(iconLeft, iconTop, iconLeft + 74, iconTop + 74);
                            Integer iconTint = decorator.swipeRightActionIconTint;
                            if (iconTint != null) {
                                // SRC_IN keeps the icon's shape from its alpha and replaces its
                                // colours with the tint.
                                icon.setColorFilter(iconTint.intValue(), PorterDuff.Mode.SRC_IN);
                            }
                            icon.draw(decoratorCanvas);
                        }
                    }
                } else if (swipeDx < 0.0F) {
                    View itemView = swipedHolder.itemView;
                    int swipeWidth = (int) swipeDx;
                    // swipeWidth is negative here, so right plus swipeWidth lies inside the row,
                    // e.g. right 1080 and dX -300 clip x 780 to 1080.
                    decoratorCanvas.clipRect(itemView.getRight() + swipeWidth, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    if (decorator.swipeLeftBackgroundColor != 0) {
                        ColorDrawable background = new ColorDrawable(decorator.swipeLeftBackgroundColor);
                        // Mirrors the right-swipe case: the strip stops swipeLeftPadding[1] pixels
                        // short of the right edge, e.g. at 1000 with 80 px padding.
                        background.setBounds(itemView.getRight() + swipeWidth, itemView.getTop() + decorator.swipeLeftPadding[0], itemView.getRight() - decorator.swipeLeftPadding[1], itemView.getBottom() - decorator.swipeLeftPadding[2]);
                        background.draw(decoratorCanvas);
                    }
                    if (decorator.swipeLeftActionIconId != 0 && swipeDx < -iconMargin) {
                        Drawable icon = ContextCompat.getDrawable(parentView.getContext(), decorator.swipeLeftActionIconId);
                        if (icon != null) {
                            int itemTop = itemView.getTop();
                            int iconTop = (itemView.getBottom() - itemView.getTop()) / 2 - 37 + itemTop;
                            // The icon's right edge sits margin plus padding in from the row's
                            // right edge, and its box extends 74 px leftward from there.
                            int iconRight = itemView.getRight() - iconMargin - decorator.swipeLeftPadding[1];
                            icon.setBounds(iconRight - 74, iconTop, iconRight, iconTop + 74);
                            Integer iconTint = decorator.swipeLeftActionIconTint;
                            if (iconTint != null) {
                                icon.setColorFilter(iconTint.intValue(), PorterDuff.Mode.SRC_IN);
                            }
                            icon.draw(decoratorCanvas);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(RecyclerViewSwipeDecorator.class.getName(), e.getMessage());
        }
        View view = viewHolder.itemView;
        // Only the first active frame, while the tag is still null, saves getElevation under the tag.
        // That frame also gives the row one more than the largest getElevation among the other children,
        // e.g. siblings at 0 and 4 give 5. Because maxElevation starts at 0, siblings that are all
        // negative give 1. Later frames skip the scan.
        if (isCurrentlyActive) {
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            float maxElevation = 0.0f;
            if (tag == null) {
                Float previousElevation = Float.valueOf(ViewCompat.getElevation(view));
                int childCount = recyclerView.getChildCount();
                // Counts child indexes down from the last to 0, skipping the swiped row so its own
                // elevation never raises the maximum.
                while (true) {
                    childCount--;
                    if (childCount < 0) {
                        break;
                    }
                    View child = recyclerView.getChildAt(childCount);
                    if (child != view) {
                        float childElevation = ViewCompat.getElevation(child);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                }
                ViewCompat.setElevation(view, maxElevation + 1.0f);
                // The saved Float is what clearView restores; while it stays set, later frames of
                // the same gesture keep the raised elevation.
                view.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
            }
        }
        // Translation is applied on every frame, including those where isCurrentlyActive is false,
        // so the row follows dX and dY throughout.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
