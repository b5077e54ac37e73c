// Stand-in for com.reddit.indicatorfastscroll.FastScrollerThumbView (Reddit IndicatorFastScroll, not served): a plain frame view.
package com.reddit.indicatorfastscroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FastScrollerThumbView extends FrameLayout {
    public FastScrollerThumbView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
