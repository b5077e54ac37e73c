package com.dalvilor.chat.main.Activity

import android.os.Build
import android.os.Bundle

import app.binding2.BaseActivity

import com.dalvilor.chat.R

import styling.WindowStyler

import systembars.Api26WindowStyler
import systembars.Api28WindowStyler
import systembars.Api29WindowStyler
import systembars.Api30WindowStyler
import systembars.LegacyWindowStyler
import systembars.SystemBarDefaults
import systembars.ThemeColor
import systembars.ThemeDefaults

class CommingActivity : BaseActivity() {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both bar colours and both dark flags below come from this one theme check.
        val isDark = ThemeDefaults.isDark
        // The status bar colour uses 0 for both its light and dark values.
        val statusBarColor = ThemeColor(0, 0, isDark)
        val navigationBarColor = ThemeColor(SystemBarDefaults.lightColor, SystemBarDefaults.darkColor, isDark)
        val decorView = window.decorView
        val statusBarDark = isDark(decorView.resources)
        val navigationBarDark = isDark(decorView.resources)
        // Pick the system bar styler for the running API level
        val styler: WindowStyler = when {
            Build.VERSION.SDK_INT >= 30 -> Api30WindowStyler()
            Build.VERSION.SDK_INT >= 29 -> Api29WindowStyler()
            Build.VERSION.SDK_INT >= 28 -> Api28WindowStyler()
            Build.VERSION.SDK_INT >= 26 -> Api26WindowStyler()
            else -> LegacyWindowStyler()
        }
        styler.applyStyle(
            statusBarColor,
            navigationBarColor,
            window,
            decorView,
            statusBarDark,
            navigationBarDark,
        )
        // The window is adjusted after styling and before setContentView, so the first layout
        // already uses these settings.
        styler.adjustWindow(window)
        setContentView(R.layout.activity_comming)
    }


}
