package com.dalvilor.chat.views.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for regular-weight text.
 */
public class MyTextViewRegular extends AppCompatTextView {
    public MyTextViewRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
