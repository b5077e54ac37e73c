/*
 * A button that adds nothing to AppCompatButton; it has only the constructor layout inflation
 * calls.
 */
package com.dalvilor.chat.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/**
 * The app's button.
 */
public class MyButton extends AppCompatButton {
    public MyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
