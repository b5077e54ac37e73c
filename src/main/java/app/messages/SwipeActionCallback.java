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

import i.l_2;

import q0.k0_2;

import w1.a1_2;
import w1.a2_2;
import w1.h0_2;

import utils.ActivityUtils;

import adapters.ChatActivityLaunchTask;
import conversation.RecyclerHolder;

import a9.c_2;

import wg.a_2;

/**
 * Draws a coloured strip with the configured action icon behind a swiped row, and keeps that row
 * above its siblings while it is being touched.
 */
public final class SwipeActionCallback extends h0_2 {

    public final l_2 activity;
    public final RecyclerHolder adapterHost;
    public final boolean swipeEnabled;
    public final int swipeFlags;

    public SwipeActionCallback(l_2 activity, RecyclerHolder adapterHost, boolean swipeEnabled, int swipeFlags) {
        a = -1;
        this.activity = activity;
        this.adapterHost = adapterHost;
        this.swipeEnabled = swipeEnabled;
        this.swipeFlags = swipeFlags;
    }

    /**
     * Undoes what f() sets up. The Float saved under the previous-elevation tag goes back through
     * k0_2.s. The tag is then cleared so the next touch saves a fresh value, and the translation
     * returns to zero.
     */
    @Override
    public final void a(RecyclerView recyclerView, a2_2 viewHolder) {
        View view = viewHolder.a;
        Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
        if (tag instanceof Float) {
            k0_2.s(view, ((Number) tag).floatValue());
        }
        view.setTag(R.id.item_touch_helper_previous_elevation, null);
        view.setTranslationX(0.0F);
        view.setTranslationY(0.0F);
        // Only ChatActivityLaunchTask holders pass their c() value to the adapter's e(). Other
        // holder types and a null adapter skip this step.
        ChatActivityLaunchTask chatActivityLaunchTask = viewHolder instanceof ChatActivityLaunchTask ? (ChatActivityLaunchTask) viewHolder : null;
        if (chatActivityLaunchTask != null) {
            RecyclerHolder recyclerHolder = adapterHost;
            a1_2 baseRecyclerAdapter = recyclerHolder.recyclerView.getAdapter();
            if (baseRecyclerAdapter != null) {
                baseRecyclerAdapter.e(chatActivityLaunchTask.c());
            }
        }
    }

    @Override
    public final int d(RecyclerView recyclerView, a2_2 viewHolder) {
        // up/down dragging is always allowed, swiping only when enabled
        int swipeDirs = swipeEnabled ? swipeFlags : 0;
        // The low byte holds swipeDirs | 3, the next byte holds swipeDirs, and the third byte
        // holds 3. With swipeFlags 12 that gives 15 + 3072 + 196608 = 199695. A swipeFlags above
        // 255 would spill into the next byte.
        return (swipeDirs << 8) | (swipeDirs | 3) | 196608;
    }

    @Override
    public final void f(Canvas canvas, RecyclerView recyclerView, a2_2 viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // The settings are read on every call, so a changed swipe action shows on the next redraw.
        int leftAction = ActivityUtils.getConfig(activity).getLeftAction();
        int rightAction = ActivityUtils.getConfig(activity).getRightAction();
        TypedValue typedValue = new TypedValue();
        l_2 hostActivity = activity;
        hostActivity.getTheme().resolveAttribute(R.attr.colorPrimary, typedValue, true);
        int primaryColor = typedValue.data;
        c_2 decoratorBuilder = new c_2(canvas, recyclerView, viewHolder, dX, actionState);
        a_2 colorDecorator = (a_2) decoratorBuilder.B;
        // f and g serve a negative dX (the right-hand strip), and i and j serve a positive dX. A
        // colour or icon id of 0 skips drawing that part.
        colorDecorator.f = primaryColor;
        colorDecorator.i = primaryColor;
        colorDecorator.g = ActivityUtils.getSwipeActionIcon(leftAction);
        ((a_2) decoratorBuilder.B).j = ActivityUtils.getSwipeActionIcon(rightAction);
        a_2 leftPaddingDecorator = (a_2) decoratorBuilder.B;
        // The entries are top, horizontal and bottom. The middle one insets the strip from the
        // row's outer edge and also pushes the icon inward. Top and bottom stay 0.
        leftPaddingDecorator.m = new int[]{(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, leftPaddingDecorator.b.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, leftPaddingDecorator.b.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, leftPaddingDecorator.b.getContext().getResources().getDisplayMetrics())};
        a_2 rightPaddingDecorator = (a_2) decoratorBuilder.B;
        rightPaddingDecorator.n = new int[]{(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, rightPaddingDecorator.b.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40.0f, rightPaddingDecorator.b.getContext().getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0.0f, rightPaddingDecorator.b.getContext().getResources().getDisplayMetrics())};
        int parseColor = Color.parseColor("#FFFFFF");
        a_2 tintDecorator = (a_2) decoratorBuilder.B;
        tintDecorator.k = parseColor;
        tintDecorator.h = Color.parseColor("#FFFFFF");
        a_2 swipeDecorator = (a_2) decoratorBuilder.B;
        try {
            // background and icon are drawn only while swiping
            if (swipeDecorator.e == 1) {
                float swipeDx = swipeDecorator.d;
                View parentView = swipeDecorator.b;
                int iconMargin = swipeDecorator.l;
                Canvas decoratorCanvas = swipeDecorator.a;
                a2_2 swipedHolder = swipeDecorator.c;
                if (swipeDx > 0.0F) {
                    View itemView = swipedHolder.a;
                    // The clip keeps drawing inside the uncovered strip, which runs from the row's
                    // left edge to dX pixels right of it.
                    int swipeWidth = (int) swipeDx;
                    decoratorCanvas.clipRect(itemView.getLeft(), itemView.getTop(), itemView.getLeft() + swipeWidth, itemView.getBottom());
                    if (swipeDecorator.i != 0) {
                        ColorDrawable background = new ColorDrawable(swipeDecorator.i);
                        background.setBounds(itemView.getLeft() + swipeDecorator.n[1], itemView.getTop() + swipeDecorator.n[0], itemView.getLeft() + swipeWidth, itemView.getBottom() - swipeDecorator.n[2]);
                        background.draw(decoratorCanvas);
                    }
                    // The icon appears only once the strip is wider than l pixels.
                    if (swipeDecorator.j != 0 && swipeDx > iconMargin) {
                        Drawable icon = g0.a_2.b(parentView.getContext(), swipeDecorator.j);
                        if (icon != null) {
                            int itemTop = itemView.getTop();
                            // This centres a 74 px icon on the row. A 200 px tall row gives
                            // iconTop = top + 63, ending at top + 137.
                            int iconTop = (itemView.getBottom() - itemView.getTop()) / 2 - 37 + itemTop;
                            int iconLeft = itemView.getLeft() + iconMargin + swipeDecorator.n[1];
                            icon.setBounds(iconLeft, iconTop, iconLeft + 74, iconTop + 74);
                            Integer iconTint = swipeDecorator.k;
                            if (iconTint != null) {
                                icon.setColorFilter(iconTint.intValue(), PorterDuff.Mode.SRC_IN);
                            }
                            icon.draw(decoratorCanvas);
                        }
                    }
                } else if (swipeDx < 0.0F) {
                    View itemView = swipedHolder.a;
                    // swipeWidth is negative here, so right + swipeWidth is the strip's left edge.
                    // With right 1080 and dX -300, the strip runs from 780 to 1080.
                    int swipeWidth = (int) swipeDx;
                    decoratorCanvas.clipRect(itemView.getRight() + swipeWidth, itemView.getTop(), itemView.getRight(), itemView.getBottom());
                    if (swipeDecorator.f != 0) {
                        ColorDrawable background = new ColorDrawable(swipeDecorator.f);
                        background.setBounds(itemView.getRight() + swipeWidth, itemView.getTop() + swipeDecorator.m[0], itemView.getRight() - swipeDecorator.m[1], itemView.getBottom() - swipeDecorator.m[2]);
                        background.draw(decoratorCanvas);
                    }
                    if (swipeDecorator.g != 0 && swipeDx < -iconMargin) {
                        Drawable icon = g0.a_2.b(parentView.getContext(), swipeDecorator.g);
                        if (icon != null) {
                            int itemTop = itemView.getTop();
                            int iconTop = (itemView.getBottom() - itemView.getTop()) / 2 - 37 + itemTop;
                            int iconRight = itemView.getRight() - iconMargin - swipeDecorator.m[1];
                            icon.setBounds(iconRight - 74, iconTop, iconRight, iconTop + 74);
                            Integer iconTint = swipeDecorator.h;
                            if (iconTint != null) {
                                icon.setColorFilter(iconTint.intValue(), PorterDuff.Mode.SRC_IN);
                            }
                            icon.draw(decoratorCanvas);
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.e(a_2.class.getName(), e.getMessage());
        }
        View view = viewHolder.a;
        // Only the first active frame, while the tag is still null, saves k0_2.i under the tag.
        // That frame also gives the row one more than the largest k0_2.i among the other children,
        // e.g. siblings at 0 and 4 give 5. Because maxElevation starts at 0, siblings that are all
        // negative give 1. Later frames skip the scan.
        if (isCurrentlyActive) {
            Object tag = view.getTag(R.id.item_touch_helper_previous_elevation);
            float maxElevation = 0.0f;
            if (tag == null) {
                Float previousElevation = Float.valueOf(k0_2.i(view));
                int childCount = recyclerView.getChildCount();
                while (true) {
                    childCount--;
                    if (childCount < 0) {
                        break;
                    }
                    View childAt = recyclerView.getChildAt(childCount);
                    if (childAt != view) {
                        float childElevation = k0_2.i(childAt);
                        if (childElevation > maxElevation) {
                            maxElevation = childElevation;
                        }
                    }
                }
                k0_2.s(view, maxElevation + 1.0f);
                view.setTag(R.id.item_touch_helper_previous_elevation, previousElevation);
            }
        }
        // The translation follows dX and dY on every call, whether or not the strip was drawn.
        view.setTranslationX(dX);
        view.setTranslationY(dY);
    }
}
