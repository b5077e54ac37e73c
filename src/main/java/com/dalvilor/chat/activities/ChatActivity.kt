package com.dalvilor.chat.activities

import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.binding2.BaseActivity

/** The chat thread screen. So far only what joined code calls: the insets update. */
class ChatActivity : BaseActivity() {

    /** Keeps the layout clear of the system bars and the keyboard. */
    fun updateInsets() {
        val insets = ViewCompat.getRootWindowInsets(window.decorView) ?: return
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
        setMargins(bars.top, bars.bottom)
    }
}
