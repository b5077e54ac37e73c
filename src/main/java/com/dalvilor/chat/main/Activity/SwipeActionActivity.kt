package com.dalvilor.chat.main.Activity

import android.os.Bundle
import android.view.View
import app.binding2.BaseActivity
import app.binding.SwipeActionActivityBinding
import com.dalvilor.chat.Advertisement.InterstitialAdManager
import com.dalvilor.chat.R
import extensions.getSettings
import extensions.getSwipeIcon
import extensions.getSwipeName
import app.settings.SwipeActionAdCallback
import app.settings.SwipeActionClickListener

class SwipeActionActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        SwipeActionActivityBinding.inflate(layoutInflater)
    }


    companion object {
        @JvmField
        val DEFAULT_STATE = 0
    }


    fun updateLeftSwipeLabel() {

        // Action 0 means no swipe action. The icon panel is hidden and the label shows "none"
        // instead of looking up an icon.
        if (getSettings().getLeftAction() == 0) {
            binding.panelFirst.visibility = View.GONE
            binding.detailLabel.text = getString(R.string.none)
        } else {
            binding.panelFirst.visibility = View.VISIBLE
            binding.thumbView.setImageResource(getSwipeIcon(getSettings().getLeftAction()))
            binding.detailLabel.text = getSwipeName(getSettings().getLeftAction())
        }


    }

    /**
     * Mirrors the left-swipe update for the right side, using its own panel and label.
     */
    fun updateRightSwipeLabel() {

        if (getSettings().getRightAction() == 0) {
            binding.panelSecond.visibility = View.GONE
            binding.subtitleText.text = getString(R.string.none)
        } else {
            binding.panelSecond.visibility = View.VISIBLE
            binding.iconView.setImageResource(getSwipeIcon(getSettings().getRightAction()))
            binding.subtitleText.text = getSwipeName(getSettings().getRightAction())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setLayoutViews(binding.secondRoot, binding.scrollContent, true, false)


        binding.avatarView.setOnClickListener(SwipeActionClickListener(this, 1))

        binding.nameLabel.setOnClickListener(SwipeActionClickListener(this, 2))

        binding.numberLabel.setOnClickListener(SwipeActionClickListener(this,DEFAULT_STATE))

        val list = listOf(
            binding.subLabel,
            binding.titleText,
            binding.nameLabel,
            binding.numberLabel

        )
        // Starts at 14f, so a text-size setting outside 0..3 falls back to the level-1 size.
        var size = 14f
        when (getSettings().getTextSize()) {
            0 -> size = 12f
            1 -> size = 14f
            2 -> size = 16f
            3 -> size = 18f
        }
        list.forEach {

            it.setTextSize(size)
        }



        // The heading is always the list size plus 4 and the details the list size minus 2. For
        // example, level 2 gives 16 for the list, 20 for the heading and 14 for the details. An
        // out-of-range level leaves these at their layout sizes.
        if (getSettings().getTextSize() == 0) {
            binding.headingLabel.setTextSize(16f)
            binding.detailLabel.setTextSize(10f)
            binding.subtitleText.setTextSize(10f)
        } else if (getSettings().getTextSize() == 1) {
            binding.headingLabel.setTextSize(18f)
            binding.detailLabel.setTextSize(12f)
            binding.subtitleText.setTextSize(12f)
        } else if (getSettings().getTextSize() == 2) {
            binding.headingLabel.setTextSize(20f)
            binding.detailLabel.setTextSize(14f)
            binding.subtitleText.setTextSize(14f)
        } else if (getSettings().getTextSize() == 3) {
            binding.headingLabel.setTextSize(22f)
            binding.detailLabel.setTextSize(16f)
            binding.subtitleText.setTextSize(16f)
        }



        // These run after the size setup. They only set visibility, icons and text, not sizes.
        updateLeftSwipeLabel()
        updateRightSwipeLabel()
    }

    /**
     * Back shows an interstitial first, and the callback decides what happens after it.
     */
    override fun onBackPressed() {
        InterstitialAdManager.showInterstitial(this, SwipeActionAdCallback(this, DEFAULT_STATE))

    }
}
