/*
 * Shows a list of theme colours, with a back button and a confirm button, each routed to
 * SetThemeClickListener by index. Pressing back asks for an interstitial ad instead of closing.
 * invokeSuperOnBackPressed lets code outside the class run the platform back handling without
 * re-entering that override.
 */
package com.dalvilor.chat.main.Activity

import conversations.BlockedListAdapter
import android.os.Bundle
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import app.binding.SetThemeActivityBinding
import com.dalvilor.chat.Advertisement.InterstitialAdManager
import app.settings.SetThemeAdCallback
import app.settings.SetThemeClickListener
import app.settings.SetThemeHolder

class SetThemeActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) { ViewBindingFactory(this, 13).invoke() as SetThemeActivityBinding }


    companion object {
        @JvmField
        val DEFAULT_STATE = 0
        /**
         * Static bridge to callOnBackPressed, which calls super.onBackPressed and so skips the
         * ad-showing override below.
         */
        @JvmStatic fun invokeSuperOnBackPressed(activity: SetThemeActivity) = activity.callOnBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setLayoutViews(binding.coordinator, binding.scrollView, true, false)

        binding.backButton.setOnClickListener(SetThemeClickListener(this, 1))

        // ARGB colour values offered as themes
        val themeColors = listOf(
            4278221557L,
            4294951175L,
            4280391411L,
            4284513675L,
            4286141768L,
            4278238420L,
            4294924066L,
            4284955319L,
            4283215696L,
            4288585374L,
            4282339765L,
            4278430196L,
            4287349578L,
            4291681337L,
            4294940672L,
            4293467747L,
            4288423856L,
            4294198070L,
            4278228616L,
            4294961979L
        )

        // The adapter and the holder receive the same list instance, so a given position means the
        // same colour to both.
        val themeAdapter =
            BlockedListAdapter(themeColors, SetThemeHolder(this, themeColors))

        binding.themeList.setAdapter(themeAdapter)

        binding.confirmButton.setOnClickListener(SetThemeClickListener(this, DEFAULT_STATE))
    }

    override fun onBackPressed() {
        // Back does not close the screen here. It only asks InterstitialAdManager to show an ad,
        // passing a callback built with DEFAULT_STATE.
        InterstitialAdManager.showInterstitial(this, SetThemeAdCallback(this, DEFAULT_STATE))
    }

    fun callOnBackPressed() = super.onBackPressed()
}
