/*
 * A text input with suggestions that adds nothing to AppCompatAutoCompleteTextView; it has only
 * the inflation constructor.
 */
package com.dalvilor.chat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The app's text input with suggestions.
 */
public class MyAutoCompleteTextView extends AppCompatAutoCompleteTextView {
    public MyAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
