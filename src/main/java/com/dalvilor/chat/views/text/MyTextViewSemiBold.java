package com.dalvilor.chat.views.text;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The app's text view for semi-bold text.
 */
public class MyTextViewSemiBold extends AppCompatTextView {
    public MyTextViewSemiBold(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
