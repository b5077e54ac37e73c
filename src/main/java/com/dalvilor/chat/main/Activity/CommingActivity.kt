package com.dalvilor.chat.main.Activity

import android.os.Bundle
import androidx.activity.enableEdgeToEdge

import app.binding2.BaseActivity

import com.dalvilor.chat.R

class CommingActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Transparent status bar and the default scrims on the navigation bar, each following the
        // dark-mode check; applied before setContentView, so the first layout already uses them.
        enableEdgeToEdge()
        setContentView(R.layout.activity_comming)
    }


}
