// Stand-in for Facebook Audience Network's AdOptionsView: the "AdChoices" mark of a native ad.
package com.facebook.ads;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AdOptionsView extends LinearLayout {
    /**
     * Shows only a text label, with no tap action.
     */
    public AdOptionsView(Context context, NativeAdBase ad, ViewGroup nativeAdLayout) {
        super(context);
        TextView mark = new TextView(context);
        mark.setText("AdChoices");
        addView(mark);
    }
}
