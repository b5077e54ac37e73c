/*
 * Blocked-screen page that wires three buttons to BlockedScreenClickListener with different modes.
 * It scales its three texts to the stored text-size setting. Back presses go through an
 * interstitial ad whose callback is BlockedScreenAction.
 */
package com.dalvilor.chat.main.Activity

import android.os.Bundle

import app.settings.BlockedScreenAction
import app.settings.BlockedScreenClickListener

import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory

import app.binding.BlockedScreenBinding

import com.dalvilor.chat.Advertisement.InterstitialAdManager

import utils.ActivityUtils

class BlockedScreenActivity : BaseActivity() {

    companion object {
        /**
         * Gives outside callbacks a way to reach the base back handling that the override
         * bypasses.
         */
        @JvmStatic fun invokeSuperOnBackPressed(activity: BlockedScreenActivity) = activity.callOnBackPressed()
    }

    val binding: BlockedScreenBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 8).invoke() as BlockedScreenBinding
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        setLayoutViews(binding.contentRoot, binding.scrollContainer, true, false)

        binding.primaryButton.setOnClickListener(BlockedScreenClickListener(this, 2))

        // Each step of indices 0 to 3 adds 2 sp, and the title stays 3 sp above the subtitle and
        // body. Index 2 gives 20, 17 and 17. Any other index keeps the layout's own sizes.
        if (ActivityUtils.getConfig(this).textSizeIndex() == 0) {
            binding.titleText.textSize = 16F
            binding.subtitleText.textSize = 13F
            binding.bodyText.textSize = 13F
        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 1) {
            binding.titleText.textSize = 18F
            binding.subtitleText.textSize = 15F
            binding.bodyText.textSize = 15F

        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 2) {
            binding.titleText.textSize = 20F
            binding.subtitleText.textSize = 17F
            binding.bodyText.textSize = 17F

        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 3) {
            binding.titleText.textSize = 22F
            binding.subtitleText.textSize = 19F
            binding.bodyText.textSize = 19F
        }

        binding.tertiaryButton.setOnClickListener(BlockedScreenClickListener(this, 0))
        binding.secondaryButton.setOnClickListener(BlockedScreenClickListener(this, 1))
    }

    override fun onBackPressed() {
        InterstitialAdManager.showInterstitial(this, BlockedScreenAction(this, 0))
    }

    fun callOnBackPressed() = super.onBackPressed()
}
