package com.dalvilor.chat.main.CallFunction.Activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.dalvilor.chat.R

/** A hint shown above the system overlay settings: which switch to turn on. A tap closes it. */
class OverlayPermissionActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_overlay_permission)
        // A tap anywhere on the hint closes it, leaving the settings screen underneath.
        findViewById<View>(R.id.overlay_hint).setOnClickListener { finish() }
    }
}
