/*
 * A text input that adds nothing to AppCompatEditText; it has only the constructor layout
 * inflation calls.
 */
package com.dalvilor.chat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The app's text input.
 */
public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
