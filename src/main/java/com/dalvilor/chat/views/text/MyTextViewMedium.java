package com.dalvilor.chat.views.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for medium-weight text.
 */
public class MyTextViewMedium extends AppCompatTextView {
    public MyTextViewMedium(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
