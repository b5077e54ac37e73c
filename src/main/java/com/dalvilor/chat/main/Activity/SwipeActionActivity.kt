/*
 * Shows the current left and right swipe actions and scales the screen's text to the configured
 * size. onCreate sets the click listeners and applies text sizes from textSizeIndex. It then
 * refreshes both swipe labels, which read the stored actions from the config and show an icon and
 * name, or hide the panel when no action is set. Back asks for an interstitial, and
 * invokeSuperOnBackPressed lets outside code run the platform back step.
 */
package com.dalvilor.chat.main.Activity

import android.os.Bundle
import android.view.View
import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory
import app.binding.SwipeActionActivityBinding
import com.dalvilor.chat.Advertisement.InterstitialAdManager
import com.dalvilor.chat.R
import utils.ActivityUtils
import app.settings.SwipeActionAdCallback
import app.settings.SwipeActionClickListener

class SwipeActionActivity : BaseActivity() {

    val binding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 14).invoke() as SwipeActionActivityBinding
    }


    companion object {
        @JvmField
        val DEFAULT_STATE = 0
        @JvmStatic fun invokeSuperOnBackPressed(activity: SwipeActionActivity) = activity.callOnBackPressed()
    }


    /**
     * Reads the left action from the config on each call, so calling it again shows the current
     * value. Action 0 means none: panelFirst is hidden and the "none" text is shown.
     */
    fun updateLeftSwipeLabel() {

        if (ActivityUtils.getConfig(this).getLeftAction() == 0) {
            binding.panelFirst.visibility = View.GONE
            binding.subtitleText.text = getString(R.string.none)
        } else {
            binding.panelFirst.visibility = View.VISIBLE
            binding.iconView.setImageResource(ActivityUtils.getSwipeActionIcon(ActivityUtils.getConfig(this).getLeftAction()))
            binding.subtitleText.text = ActivityUtils.getSwipeName(this, ActivityUtils.getConfig(this).getLeftAction())
        }


    }

    /**
     * Mirrors updateLeftSwipeLabel for the right action, using panelSecond, thumbView and
     * titleText.
     */
    fun updateRightSwipeLabel() {

        if (ActivityUtils.getConfig(this).getRightAction() == 0) {
            binding.panelSecond.visibility = View.GONE
            binding.titleText.text = getString(R.string.none)
        } else {
            binding.panelSecond.visibility = View.VISIBLE
            binding.thumbView.setImageResource(ActivityUtils.getSwipeActionIcon(ActivityUtils.getConfig(this).getRightAction()))
            binding.titleText.text = ActivityUtils.getSwipeName(this, ActivityUtils.getConfig(this).getRightAction())
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setLayoutViews(binding.secondRoot, binding.scrollContent, true, false)


        binding.avatarView.setOnClickListener(SwipeActionClickListener(this, 1))

        binding.nameLabel.setOnClickListener(SwipeActionClickListener(this, 2))

        binding.headingLabel.setOnClickListener(SwipeActionClickListener(this,DEFAULT_STATE))

        val list = listOf(
            binding.subLabel,
            binding.detailLabel,
            binding.nameLabel,
            binding.headingLabel

        )
        // 14f is kept for any index outside 0 to 3. For example, index 2 gives 16f.
        // setTextSize(float) takes sp units.
        var size = 14f
        when (ActivityUtils.getConfig(this).textSizeIndex()) {
            0 -> size = 12f
            1 -> size = 14f
            2 -> size = 16f
            3 -> size = 18f
        }
        list.forEach {

            it.setTextSize(size)
        }



        // Uses the same index scale: numberLabel is 4 sp above the base size and the two swipe
        // labels are 2 sp below it (index 0 gives 16, 10 and 10). An out-of-range index leaves all
        // three at their layout sizes.
        if (ActivityUtils.getConfig(this).textSizeIndex() == 0) {
            binding.numberLabel.setTextSize(16f)
            binding.subtitleText.setTextSize(10f)
            binding.titleText.setTextSize(10f)
        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 1) {
            binding.numberLabel.setTextSize(18f)
            binding.subtitleText.setTextSize(12f)
            binding.titleText.setTextSize(12f)
        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 2) {
            binding.numberLabel.setTextSize(20f)
            binding.subtitleText.setTextSize(14f)
            binding.titleText.setTextSize(14f)
        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 3) {
            binding.numberLabel.setTextSize(22f)
            binding.subtitleText.setTextSize(16f)
            binding.titleText.setTextSize(16f)
        }



        // Runs last so both panels show the stored actions when the screen first appears.
        updateLeftSwipeLabel()
        updateRightSwipeLabel()
    }

    override fun onBackPressed() {
        // Back only requests an interstitial with a SwipeActionAdCallback; the screen does not
        // close here.
        InterstitialAdManager.showInterstitial(this, SwipeActionAdCallback(this, DEFAULT_STATE))

    }

    fun callOnBackPressed() = super.onBackPressed()
}
