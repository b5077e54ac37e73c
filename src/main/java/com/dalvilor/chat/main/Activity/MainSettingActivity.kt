/*
 * Main settings screen. It reads stored preferences to set the toggles and labels, and scales many
 * text views to the chosen text-size index. Each row and toggle gets a MainSettingClickHandler
 * with its own mode number. Values are read once in onCreate, so later preference changes only
 * show after the activity is created again. Back presses show an interstitial ad with
 * MainSettingAdCallback as the follow-up step.
 */
package com.dalvilor.chat.main.Activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.widget.TextView

import app.settings.MainSettingAdCallback
import app.settings.MainSettingClickHandler

import app.binding2.BaseActivity
import app.binding2.ViewBindingFactory

import app.binding.MainSettingBinding

import com.dalvilor.chat.Advertisement.InterstitialAdManager
import com.dalvilor.chat.R
import com.dalvilor.chat.views.text.MyTextViewMedium

import helpers.BackgroundExecutor

import ui.setVisible

import utils.ActivityUtils

class MainSettingActivity : BaseActivity() {

    companion object {
        /**
         * Lets code outside the class reach the base back handling that the override replaces.
         */
        @JvmStatic fun invokeSuperOnBackPressed(activity: MainSettingActivity) = activity.callOnBackPressed()
    }

    /**
     * Bound to the main looper, so anything posted through it runs on the UI thread. It is exposed
     * as a plain field.
     */
    @JvmField val handler = Handler(Looper.getMainLooper())

    val binding: MainSettingBinding by lazy(LazyThreadSafetyMode.NONE) {
        ViewBindingFactory(this, 10).invoke() as MainSettingBinding
    }

    /**
     * The stored limit is in bytes and defaults to -1 when it is missing. Each known value is a
     * multiple of 1024: 102400 is 100 × 1024, shown as the 100 KB label, and 1048576 is 1024 ×
     * 1024, shown as 1 MB. Any other value, including -1, gets the no-limit label.
     */
    fun getMmsFileSizeLimitText(): String {
        val limit = ActivityUtils.getConfig(this).prefs.getLong("mms_file_size_limit", -1)
        return when (limit) {
            102400L -> getString(R.string.mms_file_size_limit_100kb)
            204800L -> getString(R.string.mms_file_size_limit_200kb)
            307200L -> getString(R.string.mms_file_size_limit_300kb)
            614400L -> getString(R.string.mms_file_size_limit_600kb)
            1048576L -> getString(R.string.mms_file_size_limit_1mb)
            2097152L -> getString(R.string.mms_file_size_limit_2mb)
            else -> getString(R.string.mms_file_size_limit_none)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        setLayoutViews(binding.scrollRoot, binding.contentLayout, true, false)

        binding.iconView.setOnClickListener(MainSettingClickHandler(this, 2))

        binding.rowFifth.setOnClickListener(MainSettingClickHandler(this, 11))

        // Shows the name of the current size. Index 3, and any index outside 0 to 2, shows extra
        // large.
        binding.hintLabel.apply {
            text = getString(
                when (ActivityUtils.getConfig(this@MainSettingActivity).textSizeIndex()) {
                    0 -> R.string.small
                    1 -> R.string.medium
                    2 -> R.string.large
                    else -> R.string.extra_large
                }
            )
        }

        binding.rowFourth.setOnClickListener(MainSettingClickHandler(this, 13))
        // Null entries are skipped by the safe call. The size is 12 + 2 × index for 0 to 3, and
        // any other index falls back to the medium 14 sp. The config is read again for each view.
        arrayListOf<TextView?>(
            binding.linkLabel,
            binding.dateText,
            binding.extraLabel,
            binding.hintLabel,
            binding.actionLabel,
            binding.summaryView,
            binding.badgeText,
            binding.titleView,
            binding.noticeTitle,
            binding.emptyTitle,
            binding.footerLabel,
            binding.headerLabel,
            binding.noticeText,
            binding.subtitleView,
            binding.bodyLabel,
            ).forEach { it?.setTextSize(
                when (ActivityUtils.getConfig(this).textSizeIndex()) {
                    0 -> 12f                     // small
                    1 -> 14f                     // medium
                    2 -> 16f                     // large
                    3 -> 18f                     // extra large
                    else -> 14f
                }
            ) }

        // Three tiers keep the same gaps at every index: heading = 16 + 2i, the two strong labels
        // = 14 + 2i, and the eleven small labels = 9 + 2i. Index 2 gives 20, 18 and 13. An index
        // outside 0 to 3 keeps the layout's own sizes.
        if (ActivityUtils.getConfig(this).textSizeIndex() == 0) {
            binding.emptyHeading.textSize = 16F
            binding.strongTitle.textSize = 14F
            binding.strongSubtitle.textSize = 14F
            binding.captionLabel.textSize = 9F
            binding.primaryLabel.textSize = 9F
            binding.bodyHint.textSize = 9F
            binding.emptySubtext.textSize = 9F
            binding.endLabel.textSize = 9F
            binding.noticeSubtext.textSize = 9F
            binding.secondaryLabel.textSize = 9F
            binding.bottomLabel.textSize = 9F
            binding.emptyText.textSize = 9F
            binding.footnote.textSize = 9F
            binding.countText.textSize = 9F
        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 1) {
            binding.emptyHeading.textSize = 18F
            binding.strongTitle.textSize = 16F
            binding.strongSubtitle.textSize = 16F
            binding.captionLabel.textSize = 11F
            binding.primaryLabel.textSize = 11F
            binding.bodyHint.textSize = 11F
            binding.emptySubtext.textSize = 11F
            binding.endLabel.textSize = 11F
            binding.noticeSubtext.textSize = 11F
            binding.secondaryLabel.textSize = 11F
            binding.bottomLabel.textSize = 11F
            binding.emptyText.textSize = 11F
            binding.footnote.textSize = 11F
            binding.countText.textSize = 11F
        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 2) {
            binding.emptyHeading.textSize = 20F
            binding.strongTitle.textSize = 18F
            binding.strongSubtitle.textSize = 18F
            binding.captionLabel.textSize = 13F
            binding.primaryLabel.textSize = 13F
            binding.bodyHint.textSize = 13F
            binding.emptySubtext.textSize = 13F
            binding.endLabel.textSize = 13F
            binding.noticeSubtext.textSize = 13F
            binding.secondaryLabel.textSize = 13F
            binding.bottomLabel.textSize = 13F
            binding.emptyText.textSize = 13F
            binding.footnote.textSize = 13F
            binding.countText.textSize = 13F
        } else if (ActivityUtils.getConfig(this).textSizeIndex() == 3) {
            binding.emptyHeading.textSize = 22F
            binding.strongTitle.textSize = 20F
            binding.strongSubtitle.textSize = 20F
            binding.captionLabel.textSize = 15F
            binding.primaryLabel.textSize = 15F
            binding.bodyHint.textSize = 15F
            binding.emptySubtext.textSize = 15F
            binding.endLabel.textSize = 15F
            binding.noticeSubtext.textSize = 15F
            binding.secondaryLabel.textSize = 15F
            binding.bottomLabel.textSize = 15F
            binding.emptyText.textSize = 15F
            binding.footnote.textSize = 15F
            binding.countText.textSize = 15F
        }

        // Only ever switched on here. When the system font is not used, the toggle keeps its state
        // from the layout.
        if (ActivityUtils.getConfig(this).isUsingSystemFont()) {
            binding.toggleFourth.isChecked = true
        }


        binding.rowThirteenth.setOnClickListener(MainSettingClickHandler(this, 0))



        binding.toggleFourth.setOnClickListener(MainSettingClickHandler(this, 1))

        binding.rowTwelfth.setOnClickListener(MainSettingClickHandler(this, 14))

        // Only the size was set above, so the text set here keeps that size.
        binding.emptySubtext.text = getMmsFileSizeLimitText()

        binding.rowFirst.setOnClickListener(MainSettingClickHandler(this, 3))

        binding.rowSeventh.setOnClickListener(MainSettingClickHandler(this, 12))

        binding.rowSixth.setOnClickListener(MainSettingClickHandler(this, 4))

        binding.emptyLayout.setOnClickListener(MainSettingClickHandler(this, 19))

        // The listener below is attached even when the row is hidden, but a hidden row receives no
        // taps.
        binding.rowNinth.setVisible(BackgroundExecutor.isAvailable)

        binding.rowNinth.setOnClickListener(MainSettingClickHandler(this, 10))

        // Each of these toggles starts at the stored value, or off when the key is missing. Both
        // the row and its toggle get a handler.
        binding.toggleFirst.isChecked = ActivityUtils.getConfig(this).prefs.getBoolean("enable_delivery_reports", false)

        binding.rowThird.setOnClickListener(MainSettingClickHandler(this, 15))

        binding.toggleFirst.setOnClickListener(MainSettingClickHandler(this, 16))

        binding.toggleThird.isChecked =
            ActivityUtils.getConfig(this).prefs.getBoolean("use_simple_characters", false)

        binding.rowEleventh.setOnClickListener(MainSettingClickHandler(this, 5))

        binding.toggleThird.setOnClickListener(MainSettingClickHandler(this, 6))

        binding.toggleSecond.isChecked =
            ActivityUtils.getConfig(this).prefs.getBoolean("send_on_enter", false)

        binding.rowTenth.setOnClickListener(MainSettingClickHandler(this, 7))

        binding.toggleSecond.setOnClickListener(MainSettingClickHandler(this, 8))

        binding.rowSecond.setOnClickListener(MainSettingClickHandler(this, 17))

        // Shows the stored theme style in the night-mode row.
        binding.footnote.text = ActivityUtils.getThemeStyleName(this)

        binding.rowEighth.setOnClickListener(MainSettingClickHandler(this, 18))

        binding.rowFourteenth.setOnClickListener(MainSettingClickHandler(this, 9))
    }

    override fun onBackPressed() {
        // The callback carries out what happens after the ad; the base back handling is reachable
        // through invokeSuperOnBackPressed.
        InterstitialAdManager.showInterstitial(this, MainSettingAdCallback(this, 0))
    }

    fun callOnBackPressed() = super.onBackPressed()

}
